/*
 * An empty AppCompatActivity subclass that adds nothing to what it inherits.
 */
package elsavik.classes;

import androidx.appcompat.app.AppCompatActivity;

public class KRootActivity extends AppCompatActivity {

}
