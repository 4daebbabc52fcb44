/*
 * Shows the details of one shared addon and installs it into Minecraft on request. The UploadItem
 * arrives through handleRequest and is read when the view is built, filling the name, author,
 * description and icon. The copy button downloads the addon zip into pathAddon and unzips it in
 * the background. It then copies the packs into the game-wide pack folders, asks for a world and
 * copies them into that world too, each step starting from the previous step's completion
 * callback. The share button copies the link and shares the icon image, and while the fragment is
 * shown the parent AddonFragment's pager cannot be swiped and its tabs are hidden.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.BaseClass.DownloadAsyncTask;
import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.ListviewWorldAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.helper.PermissionHelper;
import co.pellevo.mcpe.addonsmaker.helper.PermissionType;
import co.pellevo.mcpe.addonsmaker.model.Pack;
import co.pellevo.mcpe.addonsmaker.model.PackV4;
import co.pellevo.mcpe.addonsmaker.model.UploadModel;
import co.pellevo.mcpe.addonsmaker.model.World;

import com.android.volley.error.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ShowcaseDetailFragment extends Fragment {
    ImageView imgcard;
    /**
     * Root folder for downloaded zips and unzipped addons. It ends with a slash, so names are
     * appended directly, and isInsideAddonFolder measures each addon path against it.
     */
    String pathAddon = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/Addons Maker/";

    /**
     * Set from the addon name on each copy click and read later by the download callbacks and
     * copyAddon, so it names both the zip and the unzipped folder.
     */
    String itemFilename;
    /**
     * Filled by handleRequest. onCreateView and the click handlers use it without a null check, so
     * the item must be posted before the view is created.
     */
    UploadItem uploadItem;

    public TextView txtAddonName, txtAddonDirector, txtAddonDescription;
    /**
     * One dialog shared by all background steps. loadProgressBar creates it when it is null, and
     * the unzip and game-wide copy steps dismiss it and reset it to null so the next step builds a
     * fresh one.
     */
    public ProgressDialog mProgressDialog;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the parent pager and hides its tabs while the detail is open; onDestroyView undoes
        // both.
        AddonFragment.getInstance().viewPager.setSwipeable(false);
        AddonFragment.getInstance().tabLayout.setVisibility(View.GONE);
        ((Application) getActivity().getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * Receives the item to show from the event bus. It only stores the reference; the views read
     * it later in onCreateView.
     */
    @Subscribe
    public void handleRequest(UploadItem item) {
        uploadItem = item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.showcase_item_detail, container, false);
        imgcard = (ImageView) view.findViewById(R.id.img_card);

        ((TextView) view.findViewById(R.id.share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share(uploadItem.getAddonUrl(), uploadItem.getAddonName(), uploadItem.getAuthorName());
            }
        });

        txtAddonDirector = (TextView) view.findViewById(R.id.txtAddonDirector);
        txtAddonName = (TextView) view.findViewById(R.id.txtAddonName);
        txtAddonDescription = (TextView) view.findViewById(R.id.txtAddonDescription);

        // Each text is set only when its field is not null, leaving the layout's own text
        // otherwise.
        if (uploadItem.getDescription() != null) {
            txtAddonDescription.setText(uploadItem.getDescription());
        }
        if (uploadItem.getAddonName() != null) {
            txtAddonName.setText(uploadItem.getAddonName());
        }
        if (uploadItem.getAuthorName() != null) {
            txtAddonDirector.setText("by " + uploadItem.getAuthorName());
        }

        ((TextView) view.findViewById(R.id.copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemFilename = uploadItem.getAddonName();
                try {
                    // Ends the click before any download when the zip path or the folder path
                    // resolves outside pathAddon. For example, a name of "../x" gives
                    // ".../games/Addons Maker/../x.zip", whose canonical form ".../games/x.zip"
                    // fails the prefix test. An error while resolving either path also ends the
                    // click.
                    if (!isInsideAddonFolder(new File(pathAddon + itemFilename + ".zip"))
                            || !isInsideAddonFolder(new File(pathAddon + String.valueOf(itemFilename).trim() + "/"))) {
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // The task downloads from getAPI_URL to the path set by setPathOutput. Response
                // then runs with the saved path and drives every later step.
                DownloadAsyncTask downloadAsyncTask = new DownloadAsyncTask(getActivity()) {
                    @Override
                    public void Response(String path) {
                        Log.e("saved in", path);
                        final File file = new File(path);
                        // Unzips into pathAddon itself. copyAddon later reads only the folder
                        // pathAddon plus the addon name, so if the archive holds no such folder,
                        // copyAddon creates it empty and copies nothing.
                        final File pathAddonUnZip = new File(pathAddon);

                        new AsyncTask<String, Object, Boolean>() {
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                // Reuses the shared dialog when one exists and otherwise builds it
                                // first; the same pattern opens each later step.
                                if (mProgressDialog == null) {
                                    loadProgressBar(getString(R.string.progress_msg_loading));
                                    mProgressDialog.show();
                                } else {
                                    mProgressDialog.show();
                                }
                            }

                            @Override
                            protected Boolean doInBackground(String... params) {
                                boolean unzip = false;
                                try {
                                    // An IOException counts the same as a failed unzip, which stops
                                    // the install before the copy step.
                                    unzip = Utils.unzip(file, pathAddonUnZip);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return unzip;
                            }

                            @Override
                            protected void onPostExecute(Boolean unzipped) {
                                super.onPostExecute(unzipped);
                                // Dismissing and nulling here lets the next step's onPreExecute
                                // build a new dialog.
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                                // A false result ends the flow with a failure message; nothing is
                                // updated or copied.
                                if (!unzipped) {
                                    Utils.showMessage(getActivity(), getString(R.string.dialog_install_addon_fail));
                                    return;
                                }

                                try {
                                    int count = uploadItem.getDownloadCount() - 1;
                                    uploadItem.setDownloadCount(count);
                                    // The update is sent as soon as unzipping succeeds, before any
                                    // pack is copied, so a later copy failure does not undo it.
                                    UploadModel.updateAddon(getActivity(), uploadItem);

                                    // The first copy goes to the game-wide pack folders, so
                                    // copyAddon writes its config files into games/com.mojang, the
                                    // parent of these folders.
                                    final File resourcePath = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
                                    final File behaviorPath = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
                                    new AsyncTask<String, Object, String>() {
                                        @Override
                                        protected String doInBackground(String... voids) {
                                            copyAddon(resourcePath, behaviorPath, itemFilename);
                                            return null;
                                        }

                                        @Override
                                        protected void onPreExecute() {
                                            super.onPreExecute();
                                            if (mProgressDialog == null) {
                                                loadProgressBar(getString(R.string.progress_msg_loading));
                                                mProgressDialog.show();
                                            } else {
                                                mProgressDialog.show();
                                            }
                                        }

                                        @Override
                                        protected void onPostExecute(String result) {
                                            super.onPostExecute(result);
                                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                                mProgressDialog.dismiss();
                                                mProgressDialog = null;
                                            }

                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setTitle("Select world:");
                                            // Worlds are sorted by date ascending and then
                                            // reversed, so the most recent world is listed first.
                                            ArrayList<World> worlds = Utils.getMinecraftWorld(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds");
                                            Collections.sort(worlds, new Comparator<World>() {
                                                @Override
                                                public int compare(World left, World right) {
                                                    return left.getDate().compareTo(right.getDate());
                                                }
                                            });
                                            Collections.reverse(worlds);

                                            final ListviewWorldAdapter worldAdapter = new ListviewWorldAdapter(getActivity(), worlds);
                                            builder.setNegativeButton("Cancel",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            // Picking a row dismisses the list and installs into
                                            // that world; Cancel only closes it.
                                            builder.setAdapter(
                                                    worldAdapter,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int which) {
                                                            dialog.dismiss();
                                                            World world = worldAdapter.getItem(which);
                                                            // For a world folder named W, packs go to
                                                            // minecraftWorlds/W/resource_packs and
                                                            // minecraftWorlds/W/behavior_packs, and copyAddon's
                                                            // config files go to minecraftWorlds/W.
                                                            final File resourcePath = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + world.getFolder_name() + "/resource_packs/");
                                                            final File behaviorPath = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + world.getFolder_name() + "/behavior_packs/");

                                                            new AsyncTask<String, Object, String>() {
                                                                @Override
                                                                protected String doInBackground(String... voids) {
                                                                    copyAddon(resourcePath, behaviorPath, itemFilename);
                                                                    return null;
                                                                }

                                                                @Override
                                                                protected void onPreExecute() {
                                                                    super.onPreExecute();
                                                                    if (mProgressDialog == null) {
                                                                        loadProgressBar(getString(R.string.progress_msg_loading));
                                                                        mProgressDialog.show();
                                                                    } else {
                                                                        mProgressDialog.show();
                                                                    }
                                                                }

                                                                @Override
                                                                protected void onPostExecute(String result) {
                                                                    super.onPostExecute(result);
                                                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                                                        mProgressDialog.dismiss();
                                                                    }

                                                                    String worldname = world.getName();
                                                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                                                    alertDialogBuilder.setTitle(R.string.dialog_install_addon_title);
                                                                    alertDialogBuilder.setMessage(getString(R.string.dialog_install_addon_msg) + worldname + " !!");
                                                                    alertDialogBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(final DialogInterface dialog, int id) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });

                                                                    alertDialogBuilder.setPositiveButton("OPEN GAME", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            // getLaunchIntentForPackage returns null when the
                                                                            // game is not installed, and then the button only
                                                                            // closes the dialog.
                                                                            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                                                                            if (launchIntent != null) {
                                                                                startActivity(launchIntent);
                                                                            }
                                                                        }
                                                                    });

                                                                    alertDialogBuilder.show();
                                                                    // Non-premium users see an interstitial if one is
                                                                    // loaded; otherwise a new one is requested for a
                                                                    // later time.
                                                                    if (!Const.isPremium) {
                                                                        if (MainActivity.mInterstitialAd.isLoaded()) {
                                                                            MainActivity.mInterstitialAd.show();
                                                                        } else {
                                                                            MainActivity.getInstance().requestInterstitialAds();
                                                                        }
                                                                    }

                                                                }
                                                            }.execute();
                                                        }
                                                    });
                                            builder.show();
                                        }
                                    }.execute();
                                } catch (Exception e) {
                                    // Any exception from updating the item or starting the copy
                                    // steps is only logged; the user gets no message.
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public String getAPI_URL() {
                        return uploadItem.getAddonUrl();
                    }

                    @Override
                    public void Error(VolleyError error) {

                    }

                    @Override
                    public void Progress(long total, long current) {

                    }
                };
                // Both flags make the download task show its own error and progress alerts; the
                // Error and Progress callbacks here stay empty.
                downloadAsyncTask.setErrorAlert(true);
                downloadAsyncTask.setProgressAlert(true);
                downloadAsyncTask.setPathOutput(pathAddon + itemFilename + ".zip");
                downloadAsyncTask.execute();

            }
        });

        // Loads the pack icon with the launcher icon as placeholder. Share later captures whatever
        // this view currently shows.
        Glide.with(getContext()).load(uploadItem.getPackIconUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_launcher).fitCenter()).into(imgcard);
        return view;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * The separator appended to the base keeps a sibling such as ".../Addons Maker2" from matching
     * ".../Addons Maker".
     */
    private boolean isInsideAddonFolder(File file) throws IOException {
        String base = new File(pathAddon).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Builds the dialog without showing it; callers show it right after. The back button cancels
     * it, but touches outside do not.
     */
    private void loadProgressBar(String msg) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(msg);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Called with the author name as description. The URL goes to the clipboard and the share
     * text, and the author becomes the stored image's description.
     */
    public void Share(final String addonUrl, final String name, final String description) {
        // The share runs only in this callback, after storage permission is confirmed, because the
        // icon is written to the media store.
        PermissionHelper permissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), new PermissionHelper.PermissionAffirmativeCallback() {
            @Override
            public void onPermissionConfirmed() {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uses the image view's drawing cache, so the shared picture is the icon as
                // displayed, including the placeholder if loading has not finished.
                imgcard.buildDrawingCache();
                Bitmap bitmap = imgcard.getDrawingCache();
                String pathofBmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, name, description);
                // insertImage returns null when the image cannot be stored; then nothing is copied
                // to the clipboard or shared.
                if (pathofBmp != null) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Minecraft Addon Url", addonUrl);
                    clipboard.setPrimaryClip(clip);
                    Utils.showMessage(getActivity(), "Download link has been copied to clipboard !! Please paste it in your sharing message !!");
                    Uri bmpUri = Uri.parse(pathofBmp);
                    intent.putExtra(Intent.EXTRA_TEXT, addonUrl);
                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(intent, "Share Addon"));
                }
            }
        });


        // The helper is kept in MainActivity.mPermissionHelpers; nothing else is done here once it
        // is created.
        MainActivity.mPermissionHelpers.add(permissionHelper);


    }

    /**
     * Installs the packs under pathAddon/nameAddon into the given resource and behavior folders.
     * Each direct subfolder holding pack_manifest.json is copied whole into resPath or behPath
     * under its own name. Its manifest data is then added to world_resource_packs.json or
     * world_behavior_packs.json in the parent of that folder. It runs on a background thread, and
     * an IOException stops the loop and is only logged.
     */
    public void copyAddon(File resPath, File behPath, String nameAddon) {
        try {
            // String.valueOf turns a null name into "null", and trim drops spaces around the name
            // before the folder is checked.
            File addonPath = new File(pathAddon + String.valueOf(nameAddon).trim() + "/");
            if (!isInsideAddonFolder(addonPath)) {
                throw new IOException("Addon folder is outside of " + pathAddon);
            }
            // A missing addon folder is created, leaving an empty listing, so the loop copies
            // nothing.
            if (!addonPath.isDirectory()) {
                addonPath.mkdirs();
            }
            for (int i = 0; i < addonPath.listFiles().length; i++) {
                if (addonPath.listFiles()[i] != null) {
                    File pathJsonCheckType = new File(addonPath.listFiles()[i].getAbsolutePath() + "/pack_manifest.json");
                    if (pathJsonCheckType.exists()) {
                        // typePack is the pack type that readFile reads from the manifest, compared
                        // below to "resources" and "data". Packs with any other value are skipped
                        // without error.
                        String typePack = Utils.readPackType(pathJsonCheckType.getAbsolutePath());
                        Pack pack = Utils.readPack(pathJsonCheckType.getAbsolutePath());
                        PackV4 packV4 = new PackV4();
                        // MainActivity.versionV4 picks the manifest model, PackV4 when set and
                        // Pack otherwise; the same flag later picks addPackV4 or addPack.
                        if (MainActivity.versionV4)
                            packV4 = Utils.readPackV4(pathJsonCheckType.getAbsolutePath());
                        else pack = Utils.readPack(pathJsonCheckType.getAbsolutePath());

                        // Both target folders are created with mkdir, which makes only the last
                        // folder level.
                        if (!resPath.isDirectory()) {
                            resPath.mkdir();
                        }
                        if (!behPath.isDirectory()) {
                            behPath.mkdir();
                        }
                        // Example: a subfolder "Res" of type resources is copied to resPath/Res
                        // and registered in world_resource_packs.json in resPath's parent. A
                        // "data" pack goes the same way through behPath and
                        // world_behavior_packs.json.
                        if (typePack.equals("resources")) {
                            File pathResourcesFolder = new File(resPath.getAbsolutePath() + "/" + addonPath.listFiles()[i].getName());
                            if (!pathResourcesFolder.isDirectory()) {
                                pathResourcesFolder.mkdir();
                            }
                            Utils.copyFolder(addonPath.listFiles()[i], pathResourcesFolder);

                            String pathFileConfig = resPath.getParentFile().getAbsolutePath() + "/world_resource_packs.json";
                            File file = new File(pathFileConfig);
                            // The config file is created empty before addPack or addPackV4 writes
                            // to it.
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            if (MainActivity.versionV4)
                                Utils.addPackV4(pathFileConfig, packV4);
                            else
                                Utils.addPack(pathFileConfig, pack);
                        } else if (typePack.equals("data")) {
                            File pathDataFolder = new File(behPath.getAbsolutePath() + "/" + addonPath.listFiles()[i].getName());
                            if (!pathDataFolder.isDirectory()) {
                                pathDataFolder.mkdir();
                            }
                            Utils.copyFolder(addonPath.listFiles()[i], pathDataFolder);

                            String pathFileConfig = behPath.getParentFile().getAbsolutePath() + "/world_behavior_packs.json";
                            File file = new File(pathFileConfig);
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            if (MainActivity.versionV4)
                                Utils.addPackV4(pathFileConfig, packV4);
                            else
                                Utils.addPack(pathFileConfig, pack);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Dismisses the shared dialog after copying, including when copying stopped on an error.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Restores the pager swipe and the tabs hidden in onCreate before the view goes away.
        AddonFragment.getInstance().viewPager.setSwipeable(true);
        AddonFragment.getInstance().tabLayout.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
