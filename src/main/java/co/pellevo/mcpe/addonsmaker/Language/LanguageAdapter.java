package co.pellevo.mcpe.addonsmaker.Language;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of language names; each item is the entry's map of name and code. */
public class LanguageAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    public LanguageAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.item_language, parent, false);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(data.get(position).get(LanguageFragment.KEY_NAME));
        return view;
    }
}
