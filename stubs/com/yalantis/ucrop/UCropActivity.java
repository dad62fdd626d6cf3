package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for uCrop's crop screen (com.yalantis:ucrop has no AndroidX build in the registries
 * here). It shows the image from the extra "com.yalantis.ucrop.InputUri" above three crop shapes;
 * a tap crops the largest centred part of that shape, writes it (PNG for a ".png" name, else JPEG)
 * to "com.yalantis.ucrop.OutputUri" and answers RESULT_OK with the output Uri. A failure answers
 * RESULT_ERROR (96) with the Throwable under "com.yalantis.ucrop.Error"; back answers
 * RESULT_CANCELED.
 */
public class UCropActivity extends AppCompatActivity {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    public Bitmap image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout shapes = new LinearLayout(this);
        root.addView(shapes);
        setContentView(root);
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(EXTRA_INPUT_URI))) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (image == null) {
            fail(new IllegalArgumentException("The image could not be read"));
            return;
        }
        preview.setImageBitmap(image);
        final int[][] ratios = {{1, 1}, {4, 3}, {16, 9}};
        for (final int[] ratio : ratios) {
            Button button = new Button(this);
            button.setText(ratio[0] + ":" + ratio[1]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crop(ratio[0], ratio[1]);
                }
            });
            shapes.addView(button);
        }
    }

    /** Crops the largest centred rectangle of the ratio w:h and writes it to the output Uri. */
    public void crop(int w, int h) {
        int width = Math.min(image.getWidth(), image.getHeight() * w / h);
        int height = Math.min(image.getHeight(), width * h / w);
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            boolean png = output.getPath().toLowerCase().endsWith(".png");
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        finish();
    }

    public void fail(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }
}
