/*
 * Lets the user pick a Minecraft world under external storage and delete selected add-ons from it.
 * loadWorld fills the world list newest first, and tapping a world calls showAddon. showAddon
 * fills the static addOnList from the world's behavior_packs folder and sizes chkArray to match,
 * with every entry unchecked. removeAddon then runs in an AsyncTask. It deletes each checked
 * behavior pack folder, plus any resource pack folder whose name matches a checked pack, and
 * removes the matching pack_id entries from the lists read from world_behavior_packs.json and
 * world_resource_packs.json. Those lists are written back in onPostExecute, and
 * MainActivity.versionV4 decides which pack format is read and written.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.ListviewWorldAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.PackAdapter;
import co.pellevo.mcpe.addonsmaker.fragment.View.DialogAddonView;
import co.pellevo.mcpe.addonsmaker.model.Pack;
import co.pellevo.mcpe.addonsmaker.model.PackV4;
import co.pellevo.mcpe.addonsmaker.model.World;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemoveFragment extends Fragment {
    /**
     * One flag per addOnList entry at the same index. It is public and static and is refilled by
     * showAddon when the world has a behavior_packs folder.
     */
    public static List<Boolean> chkArray;
    /**
     * Behavior packs of the world last opened in showAddon; doInBackground reads it with the same
     * indexes as chkArray.
     */
    public static ArrayList<Pack> addOnList = new ArrayList<>();
    @BindView(R.id.lvWorld)
    ListView lvWorld;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.btnRefresh)
    Button btnRefresh;
    PackAdapter adapter;
    ListviewWorldAdapter wAdapter;
    public ProgressDialog mProgressDialogSelect;
    protected final String MINECRAFT_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds";
    /**
     * True means the next press of the select-all button checks every pack; showAddon resets it
     * for each world.
     */
    boolean checkAll = true;
    /**
     * The V4 lists are used when MainActivity.versionV4 is set and the Pack lists otherwise.
     * removeAddon fills one pair, edits it in the background and writes it back.
     */
    List<PackV4> listBehaviorV4 = new ArrayList<>();
    List<PackV4> listResourceV4 = new ArrayList<>();
    List<Pack> listBehavior = new ArrayList<>();
    List<Pack> listResource = new ArrayList<>();
    /**
     * Assigned in onCreateView, so getInstance returns null until a view has been created.
     */
    static RemoveFragment removeFragment;

    public static RemoveFragment getInstance() {
        return removeFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_remove, container,
                false);
        removeFragment = this;
        ButterKnife.bind(this, rootView);
        loadControls(rootView);
        loadWorld();
        return rootView;
    }

    private void loadControls(View rootView) {

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Goes through getInstance, which points at the fragment whose view was
                    // created last.
                    RemoveFragment.getInstance().loadWorld();
                    if (wAdapter != null) {
                        wAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Open Minecraft to create a new world?")
                        .setCancelable(true)
                        .setPositiveButton(
                                "Open",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Utils.launchMinecraft(getActivity());
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });

    }

    public void loadWorld() {
        ArrayList<World> arrWorld = Utils.getMinecraftWorld(MINECRAFT_DIR);
        // Sorting by date ascending and then reversing puts the newest world first.
        Collections.sort(arrWorld, new Comparator<World>() {
            @Override
            public int compare(World object1, World object2) {
                return object1.getDate().compareTo(object2.getDate());
            }
        });
        Collections.reverse(arrWorld);

        //load arraylist data into listview
        if (arrWorld.size() > 0) {
            wAdapter = new ListviewWorldAdapter(getActivity(), arrWorld);
            lvWorld.setAdapter(wAdapter);
            lvWorld.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    World world = (World) parent.getItemAtPosition(position);
                    showAddon(world.getFolder_name());
                }
            });
        } else {
            // With no worlds, the adapter is cleared so an earlier list is not left on screen.
            lvWorld.setAdapter(null);
        }
    }

    /**
     * Created on the first deletion only and reused afterwards; it starts indeterminate until
     * onProgressUpdate switches it to a 0–100 bar.
     */
    private void loadProgressBarSelect() {
        mProgressDialogSelect = new ProgressDialog(getActivity());
        mProgressDialogSelect.setMessage("Deleting...");
        mProgressDialogSelect.setIndeterminate(true);
        mProgressDialogSelect.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialogSelect.setCancelable(true);
        mProgressDialogSelect.setCanceledOnTouchOutside(false);
    }

    public void showAddon(final String folder_world) {
        final android.support.v7.app.AlertDialog alertAddon = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
        View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_addon, null);
        alertAddon.setView(dialog_view);
        final DialogAddonView dialogAddonView = new DialogAddonView(dialog_view);
        // Reset for each world, so a missing behavior_packs folder leaves an empty list and only
        // the toasts appear, without the dialog.
        addOnList = new ArrayList<>();
        checkAll = true;
        String addOn = MINECRAFT_DIR + "/" + folder_world + "/behavior_packs";
        if (new File(addOn).exists()) {
            addOnList = Utils.getMinecraftAddOn(MINECRAFT_DIR + "/" + folder_world + "/behavior_packs");
            chkArray = new ArrayList<>();
            for (int i = 0; i < addOnList.size(); i++) {
                chkArray.add(false);
            }
        } else
            Toast.makeText(getActivity(), R.string.no_addons_found, Toast.LENGTH_SHORT).show();
        // The dialog is shown only when packs were found. When the folder is missing, both toasts
        // are shown one after the other.
        if (addOnList != null && addOnList.size() > 0) {
            adapter = new PackAdapter(getActivity(), addOnList);
            dialogAddonView.lvAddOn.setAdapter(adapter);
            alertAddon.show();
        } else
            Toast.makeText(getActivity(), "No Addon found!!!", Toast.LENGTH_SHORT).show();
        dialogAddonView.btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets every flag to the value of checkAll and then flips it. For example, the
                // first press checks all packs and changes the label to uncheck_all, and the
                // second press clears them.
                if (checkAll) {
                    for (int i = 0; i < addOnList.size(); i++) {
                        chkArray.set(i, true);
                    }
                } else {
                    for (int i = 0; i < addOnList.size(); i++) {
                        chkArray.set(i, false);
                    }
                }
                adapter.notifyDataSetChanged();
                checkAll = !checkAll;

                if (checkAll) {
                    dialogAddonView.btnSelectAll.setText(R.string.check_all);
                } else {
                    dialogAddonView.btnSelectAll.setText(R.string.uncheck_all);
                }
            }
        });
        dialogAddonView.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once because the deletion runs in the background, so the dialog
                // closes while the progress dialog is shown.
                removeAddon(folder_world);
                alertAddon.dismiss();

            }
        });
        dialogAddonView.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertAddon.dismiss();

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public void removeAddon(String world) {
        final String ADDON_DIR = MINECRAFT_DIR + "/" + world;
        final Gson gson = new Gson();
        // Loads the world's pack lists on the calling thread before the task starts;
        // doInBackground only edits them.
        if (MainActivity.versionV4) {
            listBehaviorV4 = Utils.getAllPackV4(ADDON_DIR + "/world_behavior_packs.json");
            listResourceV4 = Utils.getAllPackV4(ADDON_DIR + "/world_resource_packs.json");
        } else {
            listBehavior = Utils.getAllPack(ADDON_DIR + "/world_behavior_packs.json");
            listResource = Utils.getAllPack(ADDON_DIR + "/world_resource_packs.json");
        }
        // Every resource pack in the world's folder; checked behavior packs are paired with these
        // by name below.
        final List<Pack> listAllResource = Utils.getMinecraftAddOn(MINECRAFT_DIR + "/" + world + "/resource_packs");
        final List<Pack> listResourceChecked = new ArrayList<>();

        // show pupup here
        new AsyncTask<String, Integer, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (mProgressDialogSelect == null) {
                    loadProgressBarSelect();
                    mProgressDialogSelect.show();
                } else {
                    mProgressDialogSelect.show();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                try {
                    mProgressDialogSelect.setIndeterminate(false);
                    mProgressDialogSelect.setMax(100);
                    mProgressDialogSelect.setProgress(values[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... urls) {
                // A resource pack is picked when its name equals the name of a checked behavior
                // pack, and each match is added once for every such pack.
                for (int i = 0; i < addOnList.size(); i++) {

                    if (chkArray.get(i)) {
                        for (Pack p : listAllResource
                                ) {
                            if (addOnList.get(i).getName().equals(p.getName())) {

                                listResourceChecked.add(p);
                            }
                        }
                    }
                }
                if (MainActivity.versionV4) {
                    // For each picked resource pack, any world list entry with the same pack_id is
                    // removed, and the pack's folder under resource_packs is deleted.
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResourceV4.size(); j++) {
                            if (listResourceV4.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())) {
                                listResourceV4.remove(listResourceV4.get(j));
                                File sourceDir = new File(ADDON_DIR + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(sourceDir);
                            }
                        }
                    }
                    // Same matching for checked behavior packs, against the world's behavior list
                    // and the behavior_packs folder.
                    for (int i = 0; i < addOnList.size(); i++) {
                        if (chkArray.get(i)) {
                            for (int j = 0; j < listBehaviorV4.size(); j++) {
                                if (listBehaviorV4.get(j).getPack_id().equals(addOnList.get(i).getPack_id())) {
                                    listBehaviorV4.remove(listBehaviorV4.get(j));
                                    File sourceDir = new File(ADDON_DIR + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                    deleteRecursive(sourceDir);
                                }
                            }
                        }
                    }

                } else {
                    // check all pack resource
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResource.size(); j++) {
                            if (listResource.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())) {
                                listResource.remove(listResource.get(j));
                                File sourceDir = new File(ADDON_DIR + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(sourceDir);
                            }
                        }
                    }
                    for (int i = 0; i < addOnList.size(); i++) {
                        if (chkArray.get(i)) {
                            for (int j = 0; j < listBehavior.size(); j++) {
                                if (listBehavior.get(j).getPack_id().equals(addOnList.get(i).getPack_id())) {
                                    listBehavior.remove(listBehavior.get(j));
                                    File sourceDir = new File(ADDON_DIR + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                    deleteRecursive(sourceDir);
                                }
                            }
                        }
                    }
                }

                // The result is unused; the edited lists are read from fields and final locals in
                // onPostExecute.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The JSON files are rewritten only after every deletion has run, and this happens
                // on the main thread. The toast uses the dialog's context.
                mProgressDialogSelect.dismiss();
                if (MainActivity.versionV4) {
                    Utils.writeFile(gson.toJson(listBehaviorV4), ADDON_DIR + "/world_behavior_packs.json");
                    Utils.writeFile(gson.toJson(listResourceV4), ADDON_DIR + "/world_resource_packs.json");
                    Toast.makeText(mProgressDialogSelect.getContext(), "Delete successful", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.writeFile(gson.toJson(listBehavior), ADDON_DIR + "/world_behavior_packs.json");
                    Utils.writeFile(gson.toJson(listResource), ADDON_DIR + "/world_resource_packs.json");
                    Toast.makeText(mProgressDialogSelect.getContext(), "Delete successful", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Children are deleted before their parent because File.delete removes a directory only when
     * it is empty.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }
}
