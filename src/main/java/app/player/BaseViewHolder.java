/*
 * Generic RecyclerView view holder that only hands its item view to the parent constructor.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
