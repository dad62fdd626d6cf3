/*
 * Settings screen that loads ads into its native and banner containers and offers a delete row.
 * Tapping the row asks for confirmation. On yes, every entry in the app's external FacebookVideos
 * folder is deleted, and a toast reports success or that nothing was there. The click handler is
 * wired in onActivityCreated, which runs after onCreateView has looked up deleteLayout.
 */
package app.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import java.io.File;
import java.util.Objects;

public class SettingsFragment extends Fragment {

    public RelativeLayout deleteLayout;
    public Activity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.deletedialogmsg);
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // requireNonNull throws if the fragment is no longer attached to an
                        // activity when yes is tapped.
                        File dir = new File(Objects.requireNonNull(getActivity()).getExternalFilesDir(null) + File.separator + "FacebookVideos" + File.separator);

                        // list returns null when the folder is missing or unreadable, and that
                        // case gets the same toast as an empty folder.
                        String[] files = dir.list();
                        if (files != null && files.length > 0) {
                            for (String file : files) {
                                File fileToDelete = new File(dir, file);
                                // The success toast follows the loop whatever each delete returns;
                                // File.delete removes a folder only when the folder is empty.
                                fileToDelete.delete();
                            }
                            Toast.makeText(getContext(), "Deleted successfully", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "There is no video to be deleted", Toast.LENGTH_LONG).show();

                        }
                    }
                });
                builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                builder.show();


            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lllfffggg_fragment_setting, container, false);
        activity = getActivity();
        // Index 0 of each AdManager id array is used for every placement on this screen.
        AdManager.getInstance(activity).loadAd(activity, AdManager.primaryAdIds[0], AdManager.secondaryAdIds[0]);
        AdManager.getInstance(activity).showNativeAd(rootView.findViewById(R.id.native_container), AdManager.primaryNativeIds[0], AdManager.secondaryNativeIds[0]);
        AdManager.getInstance(activity).showBannerAd(rootView.findViewById(R.id.banner_container), AdManager.primaryBannerIds[0], AdManager.secondaryBannerIds[0]);

        deleteLayout = rootView.findViewById(R.id.idRelDelete);

        return rootView;
    }
}
