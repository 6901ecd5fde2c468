/*
 * Reads data rows from the first sheet of an .xls workbook in the external Download folder and
 * uploads each row as a place bean to a remote endpoint, using a background AsyncTask. testRead
 * builds the path and starts the task, and stop cancels it. Lines reach the optional debug
 * TextView only after setDebugView, so that call must come before testRead. Each row is built,
 * sent and logged on its own, and failures are caught per row.
 */
package com.quarefen.yoreciclable.helper;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.MaterialPlacesSpanishBeanApi;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBean;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class PlacesStorageHelper {

    private static final String TAG = PlacesStorageHelper.class.getSimpleName();
    /**
     * Rows 1 to 113 are read, and row 0 is taken as the header.
     */
    private static final int ROW_AMOUNT = 114;
    private boolean isTest;
    private TextView mDebugView;
    private PlaceStorageHelperAsync mPlaceAsync;

    public void testRead(String fileName, boolean enable) throws IOException {

        isTest = enable;

        // "places" becomes "places.xls". A name that already contains ".xls" anywhere is left as
        // it is.
        if (!fileName.contains(".xls")) {
            fileName += ".xls";
        }

        File dir = Environment.getExternalStorageDirectory();
        File inputWorkbook = new File(dir, "Download/" + fileName);
        Log.d("TEST", "inputWorkbook: " + inputWorkbook);
        Log.d("TEST", "exist: " + inputWorkbook.exists());

        // This runs on the calling thread, which must be the UI thread because log writes to a
        // TextView.
        log("exist: " + inputWorkbook.exists());

        mPlaceAsync = new PlaceStorageHelperAsync();
        // The thread pool executor runs this task alongside other AsyncTasks instead of queuing it
        // behind them.
        mPlaceAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, inputWorkbook);
    }

    public void setDebugView(TextView view) {
        mDebugView = view;
    }

    /**
     * cancel(true) interrupts the worker. The Thread.sleep in progress throws, the generic catch
     * takes it, and the loop then ends on isCancelled().
     */
    public void stop() {
        mPlaceAsync.cancel(true);
    }

    public void setTest(boolean enable) {
        isTest = enable;
    }

    /**
     * Appends each message on a new line after the text already in the view.
     */
    private void log(String txt) {
        if (mDebugView != null) {
            String oldText = (String) mDebugView.getText();
            oldText += "\n";
            oldText += txt;
            mDebugView.setText(oldText);
        }
    }

    private MaterialPlacesSpanishBean createPlace(String name, String address, String materials,
                                                  String date, float latitud, float longitud, String pais, String lugar) {
        MaterialPlacesSpanishBean place = new MaterialPlacesSpanishBean();
        place.setName(name);
        place.setAddress(address);
        place.setMaterialTypes(materials);
        place.setHorario(date);
        place.setLatitud(latitud);
        place.setLongitud(longitud);
        place.setPais(pais);
        place.setLugar(lugar);
        return place;
    }

    private class PlaceStorageHelperAsync extends AsyncTask<File, MaterialPlacesSpanishBean, Void> {

        @Override
        protected void onProgressUpdate(MaterialPlacesSpanishBean... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so it may write to the view; only the first bean is logged.
            log("==> PLACE: " + values[0]);
        }

        @Override
        protected Void doInBackground(File... params) {
            File inputWorkbook = params[0];
            MaterialPlacesSpanishBeanApi placeEndpoint = EndpointsHelper.getPlaceEsEndpoint();

            // Declared outside the loop so the catch can name the place. If a row fails before
            // createPlace returns, the message shows the previous row's name.
            String placeName = "";

            if (inputWorkbook.exists()) {
                WorkbookSettings ws = new WorkbookSettings();
                // Text cells are decoded as Windows-1252.
                ws.setEncoding("CP1252");
                Workbook w;
                try {
                    w = Workbook.getWorkbook(inputWorkbook, ws);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } catch (BiffException e) {
                    e.printStackTrace();
                    return null;
                }
                // Get the first sheet
                Sheet sheet = w.getSheet(0);
                Log.d("TEST", "w: " + sheet.getName());
                Log.d("TEST", "f: " + sheet.getRows());
                Log.d("TEST", "c: " + sheet.getColumns());

                // The cancel check is made once per row, so a cancelled task finishes the current
                // row first.
                for (int j = 1; j < ROW_AMOUNT && !isCancelled(); j++) {

                    // Any exception from a row is caught below, so one bad row does not stop the
                    // others.
                    try {
                        Cell c00 = sheet.getCell(0, j);
                        Cell c01 = sheet.getCell(1, j);
                        Cell c02 = sheet.getCell(2, j);
                        Cell c03 = sheet.getCell(3, j);
                        Cell c04 = sheet.getCell(4, j);
                        Cell c05 = sheet.getCell(5, j);
                        Cell c06 = sheet.getCell(6, j);
                        Cell c07 = sheet.getCell(7, j);

                        // Empty coordinates become 0. Non-numeric text such as "abc" makes
                        // parseFloat throw, and that row is skipped by the generic catch.
                        String contentLatitud = !c04.getContents().isEmpty() ? c04.getContents() : "0";
                        String contentLongitud = !c05.getContents().isEmpty() ? c05.getContents() : "0";

                        MaterialPlacesSpanishBean place = createPlace(c00.getContents(), c01.getContents(),
                                c02.getContents(), c03.getContents(), Float.parseFloat(contentLatitud),
                                Float.parseFloat(contentLongitud), c06.getContents(), c07.getContents());

                        placeName = place.getName();

                        // A 1.5-second pause per row means 113 rows take at least about 170
                        // seconds.
                        Thread.sleep(1500);

                        // Add to DB
                        Log.d(TAG, "sending...");
                        // Synchronous network call that blocks the background thread until the
                        // endpoint answers.
                        MaterialPlacesSpanishBean returnedPlace = placeEndpoint.insert(place).execute();
                        Log.d(TAG, "return: " + returnedPlace);
                    } catch (IOException e) {
                        Log.w(TAG, "Error inserting " + placeName + ": " + e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a normal end or a cancellation, but not after an early return on a
                // read error.
                w.close();
            } else {
                Log.d("TEST", "not found");
            }

            Log.d(TAG, "DONE");
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (mDebugView != null) {
                Toast.makeText(mDebugView.getContext(), "STOP", Toast.LENGTH_LONG).show();
            } else {
                Log.d(TAG, "CANCELED");
            }
        }
    }
}
