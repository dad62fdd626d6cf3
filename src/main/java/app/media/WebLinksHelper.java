/*
 * Shows or hides rows of link buttons on a view, based on flags and URLs held in AdManager's
 * static fields, and opens each link in a Chrome custom tab. setupWebButtons first reads the
 * master switch. "1" applies the per-row and per-button on/off flags and wires the click
 * listeners; any other value hides all three rows and both standalone buttons. The flags are
 * compared by calling equals on those fields, so the fields must be non-null before the call.
 */
package app.media;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

public class WebLinksHelper {
	public static void openInChrome(String url, Activity activity) {
		CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
				.setToolbarColor(ContextCompat.getColor(activity, R.color.navweb)).build();
		// The fixed package forces Chrome; starting an explicit package with no matching activity
		// throws ActivityNotFoundException.
		customTabsIntent.intent.setPackage("com.android.chrome");
		customTabsIntent.launchUrl(activity, Uri.parse(url));
	}

	public static void setupWebButtons(Activity activity, View view) {
    LinearLayout webRow1 = view.findViewById(R.id.webrow1);
    LinearLayout webRow2 = view.findViewById(R.id.webrow2);
    LinearLayout webRow3 = view.findViewById(R.id.webrow3);

		LinearLayout btn10 = view.findViewById(R.id.webbtn10);
		LinearLayout btn11 = view.findViewById(R.id.webbtn11);


    // Only the exact string "1" enables the links. For example, "0", "" or "true" all go to the
    // else branch.
    if (AdManager.webLinksStatus.equals("1")) {

		// Only an exact "on" shows the row. The row's buttons are wired below whether the row is
		// shown or not.
		if (AdManager.webRow1Status.equals("on")) webRow1.setVisibility(View.VISIBLE); else webRow1.setVisibility(View.GONE);

        // All four buttons in row one open the same webRow1Url.
        view.findViewById(R.id.webbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow1Url, activity);
            }
        });

		view.findViewById(R.id.webbtn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow1Url, activity);
            }
        });

		view.findViewById(R.id.webbtn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow1Url, activity);
            }
        });

		view.findViewById(R.id.webbtn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow1Url, activity);
            }
        });

		if (AdManager.webRow2Status.equals("on")) webRow2.setVisibility(View.VISIBLE); else webRow2.setVisibility(View.GONE);

		view.findViewById(R.id.webbtn5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(AdManager.webRow2Url, activity);
			}
		});

		if (AdManager.webRow3Status.equals("on")) webRow3.setVisibility(View.VISIBLE); else webRow3.setVisibility(View.GONE);

		// Buttons six to nine all open the same webRow3Url.
		view.findViewById(R.id.webbtn6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow3Url, activity);
            }
        });

		view.findViewById(R.id.webbtn7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow3Url, activity);
            }
        });

		view.findViewById(R.id.webbtn8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow3Url, activity);
            }
        });

		view.findViewById(R.id.webbtn9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInChrome(AdManager.webRow3Url, activity);
            }
        });


		// Buttons ten and eleven are toggled one by one, and each opens its own URL.
		if (AdManager.webButton10Status.equals("on")) btn10.setVisibility(View.VISIBLE); else btn10.setVisibility(View.GONE);

		btn10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(AdManager.webButton10Url, activity);
			}
		});

		if (AdManager.webButton11Status.equals("on")) btn11.setVisibility(View.VISIBLE); else btn11.setVisibility(View.GONE);

		btn11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(AdManager.webButton11Url, activity);
			}
		});

    } else {
        // No listeners are set in this branch, so the hidden buttons keep whatever listeners they
        // already had.
        webRow1.setVisibility(View.GONE);
        webRow2.setVisibility(View.GONE);
        webRow3.setVisibility(View.GONE);
        btn10.setVisibility(View.GONE);
        btn11.setVisibility(View.GONE);
    }
}

}
