// Adapter: androidx.appcompat.app.AppCompatActivity under its obfuscated name.
package g.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
