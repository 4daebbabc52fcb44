/*
 * Lists strings in an AbsListView and wraps each row in a Checkable frame so the list's choice
 * mode can highlight selected entries. The first time, getView builds the frame around an inflated
 * fml_item layout. On reuse, it finds the text view again through the frame's first child. The
 * string list lives in a static field, so every instance of this adapter shares it.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;

import java.util.List;

public class TypeFamilyAdapter extends BaseAdapter {

    /**
     * Because this field is static, constructing any adapter with a list replaces the list that
     * all instances read, including those made with the no-argument constructor.
     */
    public static List<String> data;
    private Activity mActivity;
    private LayoutInflater inflater = null;

    public TypeFamilyAdapter() {
        super();
    }

    public TypeFamilyAdapter(List<String> strings, Activity mActivity) {
        data = strings;
        this.mActivity = mActivity;
        inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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


    /**
     * The list sets the checked state. When checked, the background becomes colorPrimary; when
     * unchecked, the background is cleared.
     */
    public class CheckableLayout extends FrameLayout implements Checkable {
        private boolean mChecked;

        public CheckableLayout(Context context) {
            super(context);
        }

        @SuppressWarnings("deprecation")
        public void setChecked(boolean checked) {
            mChecked = checked;

            setBackgroundDrawable(checked ? getResources().getDrawable(R.color.colorPrimary) : null);
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void toggle() {
            setChecked(!mChecked);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableLayout row;
        TextView textView;
        if (convertView == null) {

            LinearLayout itemLayout = (LinearLayout) View.inflate(mActivity, R.layout.fml_item, null);

            row = new CheckableLayout(mActivity);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            row.addView(itemLayout);

            textView = (TextView) itemLayout.findViewById(R.id.txtFML);
        } else {
            // Recycled views are cast straight to CheckableLayout, and this holds because every
            // view this method returns is one.
            row = (CheckableLayout) convertView;
            LinearLayout layout = (LinearLayout) row.getChildAt(0);
            textView = (TextView) layout.findViewById(R.id.txtFML);
        }

        textView.setText(data.get(position));
        return row;
    }
}
