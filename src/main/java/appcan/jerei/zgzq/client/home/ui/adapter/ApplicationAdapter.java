package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;

import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;

import java.util.List;

/**
 * Grid of the application shortcuts: the same cells as the smart-car function grid, an icon and a
 * name for each entry.
 */
public class ApplicationAdapter extends MenucarAdapter {

    public ApplicationAdapter(Context context, List<ModelItem> items) {
        super(context, items);
    }
}
