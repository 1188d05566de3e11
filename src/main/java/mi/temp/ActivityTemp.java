package mi.temp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Screen for writing a mail. Sending hands the text to an external mail client through a chooser.
 */
public class ActivityTemp extends AppCompatActivity {
    private EditText subjectEdit = null; // Campo donde se ingresa el asunto del mail
    private EditText bodyEdit = null; // Campo donde se ingresa el cuerpo del mail
    private EditText recipientEdit = null;
    private ImageView headerImage = null;

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Returns to the MainActivity below this screen instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_2); // Asigno la vista al layout principal de la activity

        subjectEdit = (EditText) this.findViewById(R.id.subject);
        bodyEdit = (EditText) this.findViewById(R.id.emailBody);

        // Habilitamos el menú home
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
    } // Fin onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Asignamos el menú de Mail
        this.getMenuInflater().inflate(R.menu.menu_mail, menu);

        return super.onCreateOptionsMenu(menu);
    } // Fin onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Obtenemos el id del item sobre el que se ha echo clic.
        int id_itemMenu = item.getItemId();

        switch (id_itemMenu) {
            case android.R.id.home:
                this.openMainActivity();
                break;

            // Subject and body are read before the fields are cleared below, so the intent extras
            // keep the typed text.
            case R.id.menu_send:
                // Mostramos un correo
                String subject = subjectEdit.getText().toString();
                String body = bodyEdit.getText().toString();

                Intent intent = new Intent(Intent.ACTION_SEND);

                // EXTRA_EMAIL takes an array of addresses, not a single string.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contacto@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                // The message/rfc822 type narrows the chooser to apps that handle mail.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Seleccione un cliente de correo..."));
                // Fields are emptied as soon as the chooser starts, whether or not the mail is
                // actually sent.
                bodyEdit.setText("");
                subjectEdit.setText("");
                ((TextView) this.findViewById(R.id.finMail)).setText("Gracias por Escribirnos");
                ((ImageView) this.findViewById(R.id.imageView)).setImageResource(R.drawable.tilde);
                break;

            case R.id.menu_clear:
                bodyEdit.setText("");
                subjectEdit.setText("");
                break;
        } // Fin switch

        // Returns true for every item, including ids not handled above.
        return true;
    } // Fin onOptionsItemSelected
} // Fin class
