/*
 * Writes a small spreadsheet to Download/puntos.xls on external storage, has UpstreamTestActivity
 * upload it, and reads the places back from the backend to check that each data row arrived with
 * its fields. The first sheet row holds column headers and is not expected to be uploaded, since
 * the server must end with two places for three rows. The upload button works as a toggle: it
 * reads STOP while working and shows the upload string again after a second press.
 */
package com.quarefen.yoreciclable.helper;

import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;

import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.TestWait;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpstreamTestActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void uploadSendsEachRowOfTheSheetToThePlacesEndpoint() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/puntos.xls");
        // The Download folder is made if it is missing, so the workbook file can be created inside
        // it.
        file.getParentFile().mkdirs();
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("places", 0);
        String[][] rows = {
                {"name", "address", "materials", "schedule", "latitude", "longitude", "country", "place"},
                {"Punto Limpio", "Calle 1", "1,2", "9-18", "19.43", "-99.13", "Mexico", "CDMX"},
                {"Centro de Acopio", "Calle 2", "3", "10-14", "", "", "Mexico", "CDMX"}};
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length; column++) {
                // Label takes the column first and then the row, so each string lands in the sheet
                // at the same position it has in the array.
                sheet.addCell(new Label(column, row, rows[row][column]));
            }
        }
        // The cells must reach the file before the activity reads it, so write and close come
        // before the click.
        book.write();
        book.close();

        UpstreamTestActivity activity = Robolectric.buildActivity(UpstreamTestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.file_name_edittext)).setText("puntos");
        Button upload = (Button) activity.findViewById(R.id.updload_button);
        upload.performClick();
        assertEquals("STOP", upload.getText().toString());
        // The upload does not finish within the click, so the test polls the server until two
        // places are stored.
        TestWait.until(() -> backend.server.places().size() == 2);

        List<MaterialPlacesSpanishBean> listed =
                EndpointsHelper.getPlaceEsEndpoint().getAll("Mexico", "CDMX").execute().getItems();
        assertEquals("Punto Limpio", listed.get(0).getName());
        assertEquals("1,2", listed.get(0).getMaterialTypes());
        // The tolerance of 0.0001 allows for the float conversion of the text 19.43.
        assertEquals(19.43f, listed.get(0).getLatitud(), 0.0001f);
        assertEquals("Centro de Acopio", listed.get(1).getName());
        // Empty latitude and longitude cells are expected to be stored as 0.
        assertEquals(0f, listed.get(1).getLongitud(), 0f);
        // A second click stops the upload and restores the button label.
        upload.performClick();
        assertEquals(activity.getString(R.string.upload), upload.getText().toString());
    }
}
