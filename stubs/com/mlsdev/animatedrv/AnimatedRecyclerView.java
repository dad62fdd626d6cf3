package com.mlsdev.animatedrv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;

/**
 * Replacement for the AnimatedRecyclerView library (com.mlsdev.animatedrv, served by no registry
 * here): a RecyclerView that takes a list or a grid from its layout attributes
 * (app:layoutManagerType="linear|grid", app:gridLayoutManagerColumns) and whose rows fade and
 * grow in, one after another, when scheduleLayoutAnimation() is called.
 */
public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedRecyclerView);
        int type = attributes.getInt(R.styleable.AnimatedRecyclerView_layoutManagerType, 0);
        int columns = attributes.getInt(R.styleable.AnimatedRecyclerView_gridLayoutManagerColumns, 2);
        attributes.recycle();
        setLayoutManager(type == 1 ? new GridLayoutManager(context, columns) : new LinearLayoutManager(context));

        AnimationSet rowAnimation = new AnimationSet(true);
        rowAnimation.addAnimation(new AlphaAnimation(0f, 1f));
        rowAnimation.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        rowAnimation.setDuration(300);
        setLayoutAnimation(new LayoutAnimationController(rowAnimation, 0.15f));
    }
}
