/*
 * Shows the languages listed in the raw XML resource "language" and stores the one the user taps.
 * onCreateView triggers the full flow: loadLanguageList reads and parses the resource into doc,
 * then showListview turns each entry into a name/code map and binds the maps to the ListView. A
 * tap saves the code under the "language" preference, bolds that row and asks the user to restart
 * through MainActivity. The parsed list lives in a static field, so every instance of this
 * fragment shares it.
 */
package co.pellevo.mcpe.addonsmaker.Language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.utils.XMLParser;
import co.pellevo.pacore.View.FragmentPattern;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LanguageFragment extends FragmentPattern {
    private ListView list;
    private LanguageAdapter adapter;

    public static final String KEY_ENTRY = "entry";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";

    private XMLParser parser = new XMLParser();
    private Document doc;
    /**
     * Static and shared across fragment instances; showListview clears it before refilling, so
     * reloading never duplicates entries.
     */
    public static ArrayList<HashMap<String, String>> langList = new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_language, container, false);
        list = (ListView) root.findViewById(R.id.list_language);
        loadLanguageList();
        return root;
    }

    /**
     * Must run after list is assigned in onCreateView, because showListview binds the adapter to
     * it.
     */
    protected void loadLanguageList() {

        try {
            InputStream is = getResources().openRawResource(R.raw.language);
            ByteArrayOutputStream xmlData = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            try {
                // Copies the stream in 1024-byte chunks until read returns -1. An IOException
                // keeps the bytes already copied and goes straight to closing the stream.
                while ((n = is.read(b)) >= 0) {
                    xmlData.write(b, 0, n);
                }
            } catch (IOException e) {
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            String xmlStr = xmlData.toString("UTF-8");
            doc = parser.getDomElement(xmlStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showListview();
    }

    private void showListview() {

        langList.clear();
        try {
            // Each <entry> element yields one map holding the text of its <name> and <code>
            // children, so the list order matches document order.
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);
            // looping through all entry nodes <entry>
            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
                map.put(KEY_CODE, parser.getValue(e, KEY_CODE));
                // adding HashList to ArrayList
                langList.add(map);
            }

            adapter = new LanguageAdapter(getActivity(), langList);

            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        int position, long arg3) {
                    try {
                        // Resets the other rows first so that only the tapped row ends up bold.
                        clearLanguageSelection();
                        HashMap<String, String> map = (HashMap<String, String>) adapter.getItem(position);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        // "en" is the assumed language when nothing has been saved yet. The
                        // preference is rewritten only when the code actually changes, and apply()
                        // saves it asynchronously.
                        String previous_lang = preferences.getString("language", "en");
                        final String lang_name = map.get(KEY_NAME);
                        final String lang_code = map.get(KEY_CODE);

                        if (!previous_lang.equals(lang_code)) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("language", lang_code);
                            editor.apply();
                        }
                        TextView tv_lang_name = (TextView) view.findViewById(R.id.tv_title);
                        tv_lang_name.setTypeface(null, Typeface.BOLD);
                        // The dialog opens whether or not the code changed, so the user can still
                        // pick the current language and restart.
                        changeLanguage(lang_name);
                        Toast.makeText(getActivity().getApplicationContext(),
                                lang_name + " selected !!", Toast.LENGTH_SHORT)
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeLanguage(String selected_language) {
        new MaterialDialog.Builder(getActivity())
                .title("Attention")
                .content("Save your work before applying. Change language requires app to RESTART. Are you sure?")
                .positiveText("RESTART")
                .negativeText("CANCEL")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                        // MainActivity, so the restarted screen picks up the saved language.
                        Intent i = new Intent(getActivity(), MainActivity.class);
                        // Clear activities above MainActivity in the stack
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        super.onPositive(dialog);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                        super.onNegative(dialog);
                    }
                }).show();
    }

    private void clearLanguageSelection() {
        try {
            // getChildAt only covers rows that currently have views; an exception from any row is
            // printed and ends the reset for the remaining rows.
            int count = list.getCount();
            for (int i = 0; i < count; i++) {
                View view = list.getChildAt(i);
                TextView tv_lang_name = (TextView) view.findViewById(R.id.tv_title);
                tv_lang_name.setTypeface(null, Typeface.NORMAL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
