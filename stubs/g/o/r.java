// Adapter: androidx.lifecycle.MutableLiveData under its obfuscated name.
package g.o;

import androidx.lifecycle.MutableLiveData;

public class r<T> extends MutableLiveData<T> {
}
