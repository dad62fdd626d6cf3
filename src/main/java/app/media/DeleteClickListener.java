package app.media;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public DeleteClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Asks for confirmation first; the file is deleted only when OK is pressed.
     */
    @Override
    public void onClick(View view) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(adapter.activity);
        AlertController.b_2 params = builder.a;
        params.f = "Are You Sure?";
        params.d = "Delete";
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item is removed from the list only if the file delete succeeds, and a failed
                // delete shows nothing.
                if (new File(adapter.items.get(position).path).delete()) {
                    Toast.makeText(adapter.activity, "Deleted Successfully", 1).show();
                    // The position was fixed when this listener was built and must still index the
                    // same item when OK is pressed.
                    adapter.items.remove(position);
                    adapter.a.b();
                }
            }
        };
        params.g = "OK";
        params.h = onClickListener;
        DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        params.i = "Cancel";
        params.j = onClickListener2;
        builder.a();
        builder.a().show();
    }

}
