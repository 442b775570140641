// Adapter: a plain started-Service base (androidx.core) under its short name; it binds to nothing.
package g.i.b;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class h_2 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
