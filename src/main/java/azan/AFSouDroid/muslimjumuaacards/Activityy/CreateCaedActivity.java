package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import azan.AFSouDroid.muslimjumuaacards.Fragmentt.landscapeview;
import azan.AFSouDroid.muslimjumuaacards.Fragmentt.protraitview;
import azan.AFSouDroid.muslimjumuaacards.R;
import azan.AFSouDroid.muslimjumuaacards.Utils.Utils;

/**
 * The start screen. Portrait and Landscape pick the card orientation and show its card grid; a
 * card tap opens the editor (cardAdapter). Camera and Gallery take the card background from a
 * photo instead, and Quotes lists the greetings.
 */
public class CreateCaedActivity extends AppCompatActivity {

    /**
     * "portrait" or "landscape": the grid shown here and the editor that opens.
     */
    public static String selectbgtype = "portrait";
    /**
     * "camera" or "gallery" when the background is backgrounbm, "Gridpic" for a card of the grid.
     */
    public static String uploadpic = "Gridpic";
    public static Bitmap backgrounbm;

    private final int CAMERA_REQUEST = 0;
    private final int RESULT_LOAD_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_caed);
        showcards();
    }

    private void showcards() {
        Fragment grid = selectbgtype.equals("portrait") ? new protraitview() : new landscapeview();
        getFragmentManager().beginTransaction().replace(R.id.cardgrid, grid).commit();
    }

    public void onClickPortrait(View view) {
        selectbgtype = "portrait";
        showcards();
    }

    public void onClickLandscape(View view) {
        selectbgtype = "landscape";
        showcards();
    }

    public void onClickCamera(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    public void onClickGallery(View view) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    public void onClickQuotes(View view) {
        startActivity(new Intent(this, QuotesActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_REQUEST) {
            backgrounbm = (Bitmap) data.getExtras().get("data");
            uploadpic = "camera";
        } else if (requestCode == RESULT_LOAD_IMAGE) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            cursor.moveToFirst();
            String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
            backgrounbm = Utils.decodePicked(this, data.getData(), picturePath);
            uploadpic = "gallery";
        } else {
            return;
        }
        startActivity(new Intent(this, selectbgtype.equals("portrait")
                ? CreatePortraitCardActivity.class : CreateLandscapeCardActivity.class));
        finish();
    }
}
