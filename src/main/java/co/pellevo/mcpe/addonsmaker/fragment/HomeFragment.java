/*
 * Runs the entity tab of an add-on editor and the export that turns the edited project into
 * installed pack folders. Entity templates are listed from the asset folders entities, face and
 * icon. setData turns the ones not yet in entityEditorList into spinner entries, and btnOk or a
 * list row hands a ProjectItem to EditorFragment through dataService. A static instance lets other
 * fragments call loadProject, which in turn fills the ItemsFragment and ProjectileFragment
 * singletons, so those must exist whenever a project is loaded, saved or exported. Export checks
 * the dialog input, merges entity and projectile items, stores the project through saveProject,
 * and then copyAssets runs a chain of AsyncTasks. That chain builds the pack folders under
 * pathAddon, copies textures, installs the packs globally and into a chosen world, and can start
 * an upload.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.EntityEditorAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.ListviewWorldAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.OnItemClick;
import co.pellevo.mcpe.addonsmaker.adapter.SpinnerAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.ViewPagerAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.Armor;
import co.pellevo.mcpe.addonsmaker.entity.Data;
import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.Project;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.food.FoodItems;
import co.pellevo.mcpe.addonsmaker.helper.PermissionHelper;
import co.pellevo.mcpe.addonsmaker.helper.PermissionType;
import co.pellevo.mcpe.addonsmaker.model.Convert;
import co.pellevo.mcpe.addonsmaker.model.Pack;
import co.pellevo.mcpe.addonsmaker.model.PackV4;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;
import co.pellevo.mcpe.addonsmaker.model.UploadModel;
import co.pellevo.mcpe.addonsmaker.model.World;
import co.pellevo.mcpe.addonsmaker.network.UploadFileEvents;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements ImageChooserListener so that the pack icon picker started by chooseImage calls back
 * into onImageChosen or onImagesChosen, which set mImageUrl and the preview in pack_icon.
 */
public class HomeFragment extends Fragment implements ImageChooserListener {
    /**
     * Assigned in onCreate, so it holds the most recently created instance and is null until the
     * first onCreate has run.
     */
    static HomeFragment homeFragment;
    /**
     * Injected in onCreate; it carries the ProjectItem from this fragment to the EditorFragment
     * that display shows next.
     */
    @Inject
    IDataService dataService;
    /**
     * The project being edited: loadProject replaces it, saveProject fills it before storing, and
     * UploadAddon serializes it to project.json.
     */
    public Project project = new Project();
    /**
     * Used here only by showDialogTimer, to start the "premium" purchase.
     */
    @Inject
    IInAppBillingService inAppBillingService;
    /**
     * entitys together with res, face, icon and fileName on the next line hold the current spinner
     * selection; onItemSelected writes them and btnOk copies them into a new ProjectItem.
     */
    Entitys entitys;
    String res, face, icon, fileName;
    Spinner mySpinner;
    ImageView imageAnimal;
    Button btnOk;
    /**
     * Rebuilt after every setData call, because setData allocates a new data list rather than
     * changing the old one.
     */
    public SpinnerAdapter adapter;
    public ListView lvEntity;
    public EntityEditorAdapter editorAdapter;
    /**
     * resource, faces, icons and fileNameList are parallel lists from the asset folders, and
     * setData pairs their entries by index, so entry i of each must describe the same entity.
     */
    List<String> resource;
    List<String> faces;
    List<String> icons;
    List<String> fileNameList;
    /**
     * Loaded from Utils.loadFoodItems in onCreate; saveProject replaces it with ItemsFragment's
     * copy, and the export writes it as items.json in the behavior pack when it is non-null.
     */
    FoodItems foodItems;
    /**
     * Kept in a field so that opening the wait dialog again cancels the countdown of the previous
     * one before starting a new one.
     */
    CountDownTimer Timer;
    /**
     * The Entitys objects loaded by the last setData, in the same order as data.
     */
    List<Entitys> entityList;
    /**
     * Spinner entries: the templates whose res is not yet used by any item in entityEditorList.
     */
    public List<ProjectItem> data;
    SharedPreference sharedPreference;
    View view;
    private Activity mActivity;
    ImageView pack_icon;
    /**
     * Root folder on external storage; each export writes to pathAddon + addonName + "/", and
     * UploadAddon zips that folder into pathAddon + addonName + ".zip".
     */
    String pathAddon = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/Addons Maker/";
    /**
     * Holds the local path of the chosen pack icon (the thumbnail once it is written). After the
     * thumbnail upload it holds the returned URL, until the upload success handler sets it back to
     * null.
     */
    String mImageUrl;
    /**
     * Set by the zip upload's success callback and read when the UploadItem record is built.
     */
    String zipAddonUrl;
    /**
     * Set to 291 by chooseImage; reinitializeImageChooser reuses it when it has to rebuild the
     * manager in onActivityResult.
     */
    private int chooserType;
    private ImageChooserManager imageChooserManager;
    /**
     * Path returned by imageChooserManager.choose(), passed to reinitialize when the manager has
     * to be rebuilt.
     */
    private String filePath;
    /**
     * The screenshot file written by saveBitmap; shareIt builds its content URI from this file, so
     * saveBitmap must run first.
     */
    private File imagePath;
    public ProgressDialog mProgressDialogSelect;
    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Returns the instance stored by the latest onCreate, or null if no instance has been created
     * yet.
     */
    public static HomeFragment getInstance() {
        return homeFragment;
    }
    /**
     * The rows of lvEntity. loadProject refills it in place with clear and addAll and then
     * notifies editorAdapter, which was built over this list in onCreateView.
     */
    public List<ProjectItem> entityEditorList = new ArrayList<>();
    /**
     * Entity items followed by projectile items, rebuilt on each valid export; saveProject stores
     * it and createJsonFile writes one JSON file per entry.
     */
    public List<ProjectItem> allEntityEditorList = new ArrayList<>();
    Gson gson = new GsonBuilder().create();
    /**
     * Internal file names from this fragment and from ProjectileFragment, rebuilt alongside
     * allEntityEditorList; createJsonFile searches it for each item's file name.
     */
    List<String> allFileNameList = new ArrayList<String>();
    /**
     * Kept so that onDestroyView can remove exactly the listener that onCreateView added.
     */
    FragmentManager.OnBackStackChangedListener onBackStackChanged;
    /**
     * Callback for code that lists saved projects: a click hands over the Project, which is then
     * loaded into every editor tab.
     */
    public OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void OnItemClick(Object object) {
            loadProject((Project) object);
        }
    };

    /**
     * Otto subscriber: a Project posted on the bus while this fragment is registered is loaded the
     * same way as a clicked one.
     */
    @Subscribe
    public void handleRequest(Project project) {
        loadProject(project);
    }

    /**
     * EditorFragment posts Data(1, ...) after a save: the rows are bound again to the saved items,
     * so a replaced row's delete button removes the item the list holds.
     */
    @Subscribe
    public void handleRequest(Data data) {
        editorAdapter.notifyDataSetChanged();
        // The list lies under the editor, detached, when this arrives: the request makes it lay
        // out its rows again once it is shown.
        lvEntity.requestLayout();
    }

    /**
     * Makes project current and copies each of its non-null lists into the fragment that edits it.
     * A null list leaves that fragment's current contents in place. Each list view is given a
     * fixed height of 50 dp per row, so three entities give 150 dp converted to pixels.
     */
    public void loadProject(Project project) {
        this.project = project;
        if (project.getEntityEditorList() != null) {
            entityEditorList.clear();
            entityEditorList.addAll(project.getEntityEditorList());
            editorAdapter.notifyDataSetChanged();
            ViewGroup.LayoutParams params1 = HomeFragment.getInstance().lvEntity.getLayoutParams();
            int totalHeight1 = (int) (HomeFragment.getInstance().editorAdapter.getCount() * Convert.convertDpToPixel(50));
            params1.height = totalHeight1;
            HomeFragment.getInstance().lvEntity.setLayoutParams(params1);
            // Must come after entityEditorList is refilled, because checkRes compares templates
            // against that list to drop used ones from the spinner.
            setData();
            adapter = new SpinnerAdapter(mActivity, data);
            mySpinner.setAdapter(adapter);
        }
        // Items are copied into ItemsFragment's list; refreshList is called after the height is
        // set from the adapter count.
        if (project.getItemsEditorList() != null) {
            ItemsFragment.getInstance().itemsEditorList.clear();
            ItemsFragment.getInstance().itemsEditorList.addAll(project.getItemsEditorList());
            ViewGroup.LayoutParams params2 = ItemsFragment.getInstance().itemsFragmentView.lvItems.getLayoutParams();
            int totalHeight2 = (int) (ItemsFragment.getInstance().editorAdapter.getCount() * Convert.convertDpToPixel(50));
            params2.height = totalHeight2;
            ItemsFragment.getInstance().itemsFragmentView.lvItems.setLayoutParams(params2);
            ItemsFragment.getInstance().refreshList();
        }
        // Food data is replaced only when the project carries some; otherwise ItemsFragment keeps
        // its current foodItems.
        if (project.getFoodItems() != null)
            ItemsFragment.getInstance().foodItems = project.getFoodItems();

        // Projectiles follow the same steps as entities: refill in place, notify, size the list at
        // 50 dp per row, then setData. spItems then receives the adapter that ProjectileFragment
        // holds after its setData.
        if (project.getProjectTileEditorList() != null) {
            ProjectileFragment.getInstance().entityEditorList.clear();
            ProjectileFragment.getInstance().entityEditorList.addAll(project.getProjectTileEditorList());
            ProjectileFragment.getInstance().editorAdapter.notifyDataSetChanged();
            ViewGroup.LayoutParams params2 = ProjectileFragment.getInstance().projectileFragmentView.lvEntity.getLayoutParams();
            int totalHeight2 = (int) (ProjectileFragment.getInstance().editorAdapter.getCount() * Convert.convertDpToPixel(50));
            params2.height = totalHeight2;
            ProjectileFragment.getInstance().projectileFragmentView.lvEntity.setLayoutParams(params2);
            ProjectileFragment.getInstance().setData();
            ProjectileFragment.getInstance().projectileFragmentView.spItems.setAdapter(ProjectileFragment.getInstance().adapter);
        }
    }

    /**
     * Fragments need a public no-argument constructor, because the framework uses it to recreate
     * them.
     */
    public HomeFragment() {

    }

    /**
     * Injection runs before anything else, because the click handlers use dataService. The static
     * instance is published here so that other fragments can reach this one before its view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Application) getActivity().getApplication()).getGeneralComponent().Inject(HomeFragment.this);
        homeFragment = HomeFragment.this;
        // Parses the food item JSON returned by Utils.loadFoodItems into FoodItems; this is the
        // value the export writes unless saveProject replaces it.
        foodItems = gson.fromJson(Utils.loadFoodItems(getContext()), FoodItems.class);
        sharedPreference = new SharedPreference(getContext());

        sharedPreference.getProject();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The four views must be found before setParams, which reads and rewrites their layout
        // params.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        setHasOptionsMenu(true);

        mySpinner = (Spinner) view.findViewById(R.id.spinner);
        imageAnimal = (ImageView) view.findViewById(R.id.img_animal);
        btnOk = (Button) view.findViewById(R.id.btnOk);
        lvEntity = (ListView) view.findViewById(R.id.lvEntity);

        setParams();
        // getAllResources is called twice because getAllResourcesNoExtend rewrites the list it is
        // given. For example, "cow.json" becomes "cow" in fileNameList, while resource, built by
        // the second call, keeps "cow.json".
        fileNameList = getAllResourcesNoExtend(getAllResources());
        resource = getAllResources();
        faces = getAllFace();
        icons = getAllIcon();

        // Otto delivers a post synchronously to the subscribers registered at that moment.
        // Registering the adapter, posting "MOB" and unregistering right away therefore sends that
        // string to this adapter only, and only once.
        editorAdapter = new EntityEditorAdapter(getActivity(), entityEditorList);
        Application.getBus().register(editorAdapter);
        Application.getBus().post("MOB");
        Application.getBus().unregister(editorAdapter);
        lvEntity.setAdapter(editorAdapter);
        // setData must run before the SpinnerAdapter is built, since the adapter is given the data
        // list it creates.
        setData();
        adapter = new SpinnerAdapter(getActivity(), data);
        mySpinner.setAdapter(adapter);
        // A selection shows the entry's icon from the assets folder icon/ and stores its fields
        // for btnOk. If the icon cannot be opened, the stack trace is printed, the previous image
        // stays, and the fields are still updated.
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ProjectItem item = (ProjectItem) adapterView.getItemAtPosition(position);
                try {
                    Drawable drawable = Drawable.createFromStream(getActivity().getAssets().open("icon/" + item.getIcon()), null);
                    imageAnimal.setImageDrawable(drawable);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                res = item.getRes();
                face = item.getFace();
                icon = item.getIcon();
                entitys = item.getEntitys();
                fileName = item.getFileName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When data is empty, every template is already in the project and the click does
                // nothing.
                if (data.size() > 0) {
                    ProjectItem item = new ProjectItem();
                    item.setEntitys(entitys);
                    item.setFileName(fileName);
                    item.setIcon(icon);
                    item.setRes(res);
                    item.setFace(face);
                    // A new item gets type 1 and no position, while the list click handler sets
                    // type 2 and the row position; these values travel to EditorFragment with the
                    // item.
                    item.setType(1);
                    EditorFragment editorFragment = new EditorFragment();
                    // The item is handed over through dataService before the transaction, since
                    // display creates the EditorFragment without arguments.
                    dataService.setProjectItem(item);
                    display(editorFragment, "TAG_EDITOR_FRAGMENT");
                }
            }
        });

        lvEntity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped row's item is marked with type 2 and its row index in pos, so that
                // EditorFragment receives both through dataService.
                ProjectItem item = (ProjectItem) editorAdapter.getItem(position);
                item.setType(2);
                item.setPos(position);
                EditorFragment editorFragment = new EditorFragment();
                dataService.setProjectItem(item);
                display(editorFragment, "TAG_EDITOR_FRAGMENT");

            }
        });
        // Any back stack change, such as returning from EditorFragment, rebuilds data and the
        // spinner adapter, so that an entity just saved to the list no longer appears as a choice.
        // mActivity is used because getActivity may be null while the stack changes.
        getFragmentManager().addOnBackStackChangedListener(onBackStackChanged = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                setData();
                adapter = new SpinnerAdapter(mActivity, data);
                mySpinner.setAdapter(adapter);
            }
        });
        ViewGroup.LayoutParams params = lvEntity.getLayoutParams();
        // Same sizing rule as in loadProject, using the list contents at creation time.
        int totalHeight = (int) (editorAdapter.getCount() * Convert.convertDpToPixel(50));
        params.height = totalHeight;
        lvEntity.setLayoutParams(params);

        return view;
    }

    /**
     * Stores the host activity for loadObject, takeScreenshot, shareIt and the back stack
     * listener, which use mActivity instead of getActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * Sizes the widgets in tenths of the screen width, multiplying before dividing in integers. On
     * a 1080-pixel-wide screen that gives 864 (lvEntity), 756 (spinner drop-down), 648 (button and
     * spinner) and 432 (square image). The casts require each view's parent to be a LinearLayout.
     */
    public void setParams() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width8 = 8 * displayMetrics.widthPixels / 10;
        int width7 = 7 * displayMetrics.widthPixels / 10;
        int width6 = 6 * displayMetrics.widthPixels / 10;
        int width4 = 4 * displayMetrics.widthPixels / 10;

        LinearLayout.LayoutParams buttonLayout = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        buttonLayout.width = width6;
        btnOk.setLayoutParams(buttonLayout);

        // setDropDownWidth exists only from API 16 (Jelly Bean); on older versions the drop-down
        // keeps its default width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mySpinner.setDropDownWidth(width7);

        LinearLayout.LayoutParams spinnerLayout = (LinearLayout.LayoutParams) mySpinner.getLayoutParams();
        spinnerLayout.width = width6;
        spinnerLayout.gravity = Gravity.CENTER;
        mySpinner.setLayoutParams(spinnerLayout);

        LinearLayout.LayoutParams imgLayout = (LinearLayout.LayoutParams) imageAnimal.getLayoutParams();
        imgLayout.width = width4;
        imgLayout.height = width4;
        imageAnimal.setLayoutParams(imgLayout);

        LinearLayout.LayoutParams lvEntityLayout = (LinearLayout.LayoutParams) lvEntity.getLayoutParams();
        lvEntityLayout.width = width8;
        lvEntityLayout.gravity = Gravity.CENTER;
        lvEntity.setLayoutParams(lvEntityLayout);
    }

    /**
     * Linear search by res: returns true as soon as an item in entityEditorList uses this template
     * file, and false for an empty list.
     */
    public boolean checkRes(String res) {
        for (ProjectItem item : entityEditorList) {
            if (item.getRes().equals(res))
                return true;
        }
        return false;
    }

    /**
     * Splits on single spaces, skips empty pieces, capitalizes the first letter of each word and
     * lowercases the rest. For example, "  big  cow " gives "Big Cow", "MAGMA cube" gives "Magma
     * Cube" and "a" gives "A". Null or empty input is returned as it is.
     */
    public static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text))
            return text;
        String[] words = text.split(" ");
        String result = "";
        for (String word : words) {
            if (!word.trim().equals("")) {
                if (word.length() > 1)
                    result += word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase() + " ";
                else
                    result += word.toUpperCase() + " ";
            }
        }
        return result.trim();
    }

    public Entitys loadObject(String file) {
        Log.e("ENT", file);
        String json = null;
        try {
            InputStream is = mActivity.getAssets().open("entities/" + file);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return gson.fromJson(json.trim(), Entitys.class);
    }

    /**
     * Replaces whatever is in frame_container and records the transaction under tag. Pressing back
     * then restores this fragment and fires onBackStackChanged, which refreshes the spinner.
     */
    public void display(Fragment fragment, String tag) {
        FragmentTransaction trans = getActivity().getSupportFragmentManager()
                .beginTransaction();
        trans.replace(R.id.frame_container, fragment);
        trans.addToBackStack(tag);
        trans.commit();
    }

    /**
     * The menu is cleared first so that items added by other fragments do not pile up. The
     * signature matches Fragment's, so this overrides it even without the annotation.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Removes the listener added in the matching onCreateView, so every view creation registers
     * exactly one listener.
     */
    @Override
    public void onDestroyView() {
        getFragmentManager().removeOnBackStackChangedListener(onBackStackChanged);
        super.onDestroyView();
    }

    /**
     * Collects name, author, description and an optional icon, then validates and exports.
     * ItemsFragment's list is copied into project first, so that copyAssets' item texture step
     * sees the current items.
     */
    public void Export() {
        project.setItemsEditorList(ItemsFragment.getInstance().itemsEditorList);
        View view = View.inflate(getContext(), R.layout.layout_export_addon, null);
        EditText txtAddonName = ButterKnife.findById(view, R.id.txtAddonName);
        EditText txtAddonDirector = ButterKnife.findById(view, R.id.txtAddonDirector);
        EditText txtAddonDescription = ButterKnife.findById(view, R.id.txtAddonDescription);
        pack_icon = ButterKnife.findById(view, R.id.pack_icon);
        // Shows the stored icon again and seeds mImageUrl with it, so the export copies that icon
        // even if no new image is chosen.
        if (project.getmImageUrl() != null) {
            pack_icon.setImageURI(Uri.parse(project.getmImageUrl()));
            mImageUrl = project.getmImageUrl();
        }
        Button btnChooseIcon =  ButterKnife.findById(view, R.id.btnChooseIcon);
        btnChooseIcon.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
        btnChooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage();
            }
        });

        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.export_addon_title)
                .customView(view, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .negativeColor(Color.GRAY).build();

        mMaterialDialog.show();


        // Each action button gets its own click listener, so the dialog closes only when the code
        // calls dismiss. A failed check shows a toast and leaves the dialog open with its input.
        mMaterialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps only ASCII letters and digits, so "My Cow-2!" becomes "MyCow2" (6
                // characters, which passes the length check of 5 below).
                String addonName = txtAddonName.getText().toString().replaceAll("[^a-zA-Z0-9]+", "").trim();
                String addonDirector = txtAddonDirector.getText().toString();
                String addonDescription = txtAddonDescription.getText().toString();

                // Checks run in order and the first failure wins: at least one entity or
                // projectile (items alone do not count), then a stripped name of at least 5
                // characters, then a description of at least 10 characters.
                if (entityEditorList.size() + ProjectileFragment.getInstance().entityEditorList.size() == 0) {
                    Toast toast = Toast.makeText(getContext(), R.string.export_entity_required, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (addonName.length() < 5) {
                    Toast toast = Toast.makeText(getContext(), R.string.export_name_required, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (addonDescription.length() < 10) {
                    Toast toast = Toast.makeText(getContext(), R.string.export_description_required, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The combined lists must be filled before copyAssets, whose background task
                    // builds the entity JSON files from them.
                    // They are cleared first, so each export writes the current ones once.
                    allEntityEditorList.clear();
                    allFileNameList.clear();
                    allEntityEditorList.addAll(entityEditorList);
                    allEntityEditorList.addAll(ProjectileFragment.getInstance().entityEditorList);
                    allFileNameList.addAll(fileNameList);
                    allFileNameList.addAll(ProjectileFragment.getInstance().fileNameList);
                    // saveProject stores the combined lists just filled, and copyAssets then
                    // builds the files from them and from mImageUrl.
                    saveProject(addonName, addonDirector, addonDescription);
                    copyAssets(addonName, addonDirector, addonDescription);
                    mMaterialDialog.dismiss();
                }
            }
        });


    }

    /**
     * Copies every editor's current list into project and adds it to SharedPreference. The name is
     * stripped the same way as in Export, because Save passes the raw text. The combined lists are
     * taken as the last Export left them.
     */
    public void saveProject(String name, String director, String description) {

        String addonName = name.replaceAll("[^a-zA-Z0-9]+", "").trim();
        project.setAllEditorList(allEntityEditorList);
        project.setEntityEditorList(entityEditorList);
        project.setFileNameList(allFileNameList);
        project.setProjectTileEditorList(ProjectileFragment.getInstance().entityEditorList);
        project.setItemsEditorList(ItemsFragment.getInstance().itemsEditorList);
        // The food the item editor edits is ItemsFragment's: Save stores it and export writes it.
        foodItems = ItemsFragment.getInstance().foodItems;
        project.setFoodItems(foodItems);
        project.setAddonName(addonName);
        project.setAuthorName(director);
        project.setDescription(description);
        // Stored negated, so ascending order on this field is the reverse of ascending order on
        // currentTimeMillis().
        project.setTime_stamp((-MainActivity.currentTimeMillis()));
        project.setmImageUrl(mImageUrl);
        sharedPreference.addProject(project);

    }

    /**
     * The three steps must run in this order: the bitmap is written to imagePath, and shareIt
     * builds its URI from that file.
     */
    public void Share() {
        Bitmap bitmap = takeScreenshot();
        saveBitmap(bitmap);
        shareIt();
    }

    /**
     * On confirmation, clears the item, projectile and entity lists, rebuilds data, then starts a
     * new MainActivity and finishes the current one, so every fragment is created again.
     * cancelable(false) means the user must choose one of the two buttons.
     */
    public void New() {
        new MaterialDialog.Builder(MainActivity.getInstance())
                .content(R.string.message_new_project)
                .positiveText("YES")
                .negativeText("NO")
                .cancelable(false)
                .negativeColor(Color.GRAY)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        ItemsFragment.getInstance().itemsEditorList.clear();
                        ProjectileFragment.getInstance().entityEditorList.clear();
                        entityEditorList.clear();
                        entityList.clear();
                        setData();
                        Intent intent = new Intent(MainActivity.getInstance(), MainActivity.class);
                        startActivity(intent);
                        MainActivity.getInstance().finish();
                        super.onPositive(dialog);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }


    /**
     * Reuses the export layout with the icon controls hidden and saves without the checks Export
     * makes. The name is stripped inside saveProject, and the combined lists stay as the last
     * Export left them.
     */
    public void Save ()
    {
        View view = View.inflate(getActivity(), R.layout.layout_export_addon, null);
        final EditText txtAddonName = ButterKnife.findById(view, R.id.txtAddonName);
        final EditText txtAddonDirector = ButterKnife.findById(view, R.id.txtAddonDirector);
        final EditText txtAddonDescription = ButterKnife.findById(view, R.id.txtAddonDescription);
        ImageView imageView = ButterKnife.findById(view, R.id.pack_icon);
        Button btnChooseIcon =  ButterKnife.findById(view, R.id.btnChooseIcon);
        imageView.setVisibility(View.GONE);
        btnChooseIcon.setVisibility(View.GONE);

        new MaterialDialog.Builder(getActivity())
                .title("SAVE ADDON")
                .customView(view, true)
                .positiveText("SAVE")
                .negativeText("CANCEL")
                .negativeColor(Color.GRAY)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        saveProject(txtAddonName.getText().toString(), txtAddonDirector.getText().toString(), txtAddonDescription.getText().toString());
                        super.onPositive(dialog);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }

    /**
     * Turns on the drawing cache of the activity's root view and returns the cached bitmap of the
     * whole window.
     */
    public Bitmap takeScreenshot() {
        View v = mActivity.findViewById(android.R.id.content).getRootView();
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();
    }

    /**
     * Always writes to screenshot.png at the root of external storage, replacing the previous one.
     * The image is PNG at quality 100, a value PNG compression ignores.
     */
    public void saveBitmap(Bitmap bitmap) {
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    /**
     * getUriForFile throws IllegalArgumentException unless the authority (package name plus the
     * suffix shown) matches a registered FileProvider that covers imagePath. The read-permission
     * flag lets the receiving app open the URI.
     */
    private void shareIt() {
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".my.package.name.provider", imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Lists the assets folder entities, leaving out an entry named "others". If listing fails, the
     * empty array is kept and the result is an empty list.
     */
    private List<String> getAllResources() {
        String[] files = new String[0];
        List<String> resources = new ArrayList<>();
        try {
            files = getContext().getAssets().list("entities");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String fileName : files) {
            if (!fileName.equals("others"))
                resources.add(fileName);
        }
        return resources;
    }

    /**
     * Same listing for the icon folder; setData pairs its entries with entities by index.
     */
    private List<String> getAllIcon() {
        String[] files = new String[0];
        List<String> resources = new ArrayList<>();
        try {
            files = getContext().getAssets().list("icon");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String fileName : files) {
            if (!fileName.equals("others"))
                resources.add(fileName);
        }
        return resources;
    }

    /**
     * Same listing for the face folder, also paired with entities by index.
     */
    private List<String> getAllFace() {
        String[] files = new String[0];
        List<String> resources = new ArrayList<>();
        try {
            files = getContext().getAssets().list("face");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String fileName : files) {
            if (!fileName.equals("others"))
                resources.add(fileName);
        }
        return resources;
    }

    /**
     * Rewrites the given list in place, removing every ".json" occurrence from each name, and
     * returns the same list object.
     */
    private List<String> getAllResourcesNoExtend(List<String> fileNameList) {
        for (int i = 0; i < fileNameList.size(); i++) {
            String newFileName = fileNameList.get(i).replace(".json", "");
            fileNameList.set(i, newFileName);
        }

        return fileNameList;
    }

    /**
     * Only builds and configures the dialog; the caller has to call show() to display it.
     */
    private void loadProgressBarSelect() {
        mProgressDialogSelect = new ProgressDialog(getActivity());
        mProgressDialogSelect.setMessage("Loading...");
        mProgressDialogSelect.setIndeterminate(true);
        mProgressDialogSelect.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialogSelect.setCancelable(true);
        mProgressDialogSelect.setCanceledOnTouchOutside(false);
    }

    /**
     * Runs the whole export only after PermissionHelper confirms storage permission. The helper is
     * added to MainActivity.mPermissionHelpers, where the activity can reach it. The chain is:
     * files in the background, textures on the main thread, a global install in the background,
     * then the world choice and a per-world install.
     */
    private void copyAssets(final String addonName, final String addonDirector, final String addonDescription) {

        final PermissionHelper permissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), new PermissionHelper.PermissionAffirmativeCallback() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPermissionConfirmed() {
                // mkdir creates only the last folder level, so pathAddon itself must already exist
                // for this call to succeed.
                final String path = pathAddon + addonName + "/";
                File dir = new File(path);
                if (!dir.isDirectory())
                    dir.mkdir();
                // This dialog stays open through the file copy and the global install, and is
                // dismissed in the install task's onPostExecute; UploadAddon later reuses the same
                // object.
                final ProgressDialog progress = ProgressDialog.show(getActivity(), "Saving AddOn", "", true);
                new AsyncTask<String, String, Void>() {

                    @Override
                    protected Void doInBackground(String... strings) {
                        progress.show();

                        new File(Environment.getExternalStorageDirectory() + "/games/");
                        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
                        // The template asset folder addon is copied into the add-on folder with
                        // addonName. The entity JSON, the pack JSON edit and the icon copy run
                        // only when Utils.copyAssetFolder returns true.
                        boolean result = Utils.copyAssetFolder(getContext().getAssets(), "addon", path, addonName);
                        if (result) {
                            // Needs allEntityEditorList and allFileNameList, which Export fills
                            // before calling copyAssets.
                            createJsonFile(pathAddon, addonName);
                            Utils.editPackJsonFile(pathAddon, addonName, addonDirector, addonDescription);
                            try {
                                // The same chosen icon is written as pack_icon.png into both
                                // <name>_resource_pack and <name>_behavior_pack. If mImageUrl is
                                // null, whatever the template copy put there stays.
                                File mPackIconAddonResource = new File(pathAddon + addonName + "/" + addonName + "_resource_pack/pack_icon.png");
                                File mPackIconAddonBehavior = new File(pathAddon + addonName + "/" + addonName + "_behavior_pack/pack_icon.png");
                                if (mImageUrl != null) {
                                    Utils.CopyStream(new FileInputStream(new File(mImageUrl)), new FileOutputStream(mPackIconAddonResource));
                                    Utils.CopyStream(new FileInputStream(new File(mImageUrl)), new FileOutputStream(mPackIconAddonBehavior));
                                }
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                        return null;
                    }

                    // COPY CUSTOM SKIN
                    void copyCustomSkin(Context context, String skinName, File file, File fileChild, String skinPath) {

                        // A skin with more than two slash-separated parts is treated as a file on
                        // the device and copied directly. For example, "/storage/x/a.png" splits
                        // into 4 parts, while an asset key such as "cow/a.png" splits into 2 and
                        // is copied from assets custom/skins/. The target is the template texture
                        // fileChild inside folder file.
                        if ((skinName.split("/").length > 2)) { //Check is custom
                            File f = new File(skinName);
                            try {
                                Utils.CopyStream(new FileInputStream(f), new FileOutputStream(new File(skinPath + file.getName() + "/" + fileChild.getName())));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.copyAsset(context.getAssets(), "custom/skins/" + skinName, skinPath + file.getName() + "/" + fileChild.getName());
                        }
                    }

                    void copyCustomSkin(Context context, String skinName, File file, String skinPath) {

                        // Same rule as the four-argument overload, for a texture that sits
                        // directly in the entity folder: the target is skinPath + file name.
                        if ((skinName.split("/").length > 2)) { //Check is custom
                            File f = new File(skinName);
                            try {
                                Utils.CopyStream(new FileInputStream(f), new FileOutputStream(new File(skinPath + file.getName())));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            Utils.copyAsset(context.getAssets(), "custom/skins/" + skinName, skinPath + file.getName());
                        }
                    }

                    // Chooses where a projectile skin goes. A device file is always copied to the
                    // item texture. Asset skins are routed by textureName: "arrow.png" fills both
                    // the item texture and entity/arrows.png, "spark.png" fills
                    // entity/shulker/spark.png, and any other name fills the item texture from
                    // projectile/skins/.
                    public void copyCustomSkinProjectile(Context context, String skinName, String textureName) {
                        File fileTexItem = new File(pathAddon + addonName + "/" + addonName + "_resource_pack/textures/items/" + textureName);
                        File fileTexArrow = new File(pathAddon + addonName + "/" + addonName + "_resource_pack/textures/entity/" + "arrows.png");
                        File fileTexShulkerBullet = new File(pathAddon + addonName + "/" + addonName + "_resource_pack/textures/entity/shulker/" + "spark.png");
                        if ((skinName.split("/").length > 2)) { //Check is custom
                            File f = new File(skinName);
                            try {
                                Utils.CopyStream(new FileInputStream(f), new FileOutputStream(fileTexItem));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (textureName.equals("arrow.png")) {
                                Utils.copyAsset(context.getAssets(), "projectile/arrows/" + skinName, fileTexItem.getPath());
                                Utils.copyAsset(context.getAssets(), "projectile/arrows/skins/" + skinName, fileTexArrow.getPath());
                            }else if (textureName.equals("spark.png")) {
                                Utils.copyAsset(context.getAssets(), "projectile/shulker/skins/" + skinName, fileTexShulkerBullet.getPath());
                            }else {
                                Utils.copyAsset(context.getAssets(), "projectile/skins/" + skinName, fileTexItem.getPath());
                            }
                        }

                    }

                    // For every projectile item with a skin, maps its face to the texture file
                    // name the resource pack uses and copies the skin there. For example,
                    // "small_fireball.png" shares "fireball.png", and "shulker_bullet.png" becomes
                    // "spark.png", which copyCustomSkinProjectile routes to the shulker folder.
                    private void createSkinProjectile() {

                        for (int i = 0; i< ProjectileFragment.getInstance().entityEditorList.size(); i++) {
                            String fileName = ProjectileFragment.getInstance().entityEditorList.get(i).getFileName().replace(" ", "_").toLowerCase();
                            String[] fileNameSplit = fileName.split("_");
                            for (int j = 0; j < ProjectileFragment.getInstance().entityEditorList.size(); j++) {
                                if (ProjectileFragment.getInstance().entityEditorList.get(j).getSkin() !=null) {
                                    String skin = ProjectileFragment.getInstance().entityEditorList.get(j).getSkin();
                                    String textureName ="";

                                    switch (ProjectileFragment.getInstance().entityEditorList.get(j).getFace()) {
                                        case "arrow.png":
                                            textureName = "arrow.png";
                                            break;
                                        case "fireball.png":
                                            textureName = "fireball.png";
                                            break;
                                        case "small_fireball.png":
                                            textureName = "fireball.png";
                                            break;
                                        case "fishing.png":
                                            textureName = "fishinghook.png";
                                            break;
                                        case "snowball.png":
                                            textureName = "snowball.png";
                                            break;
                                        case "splash_potion.png":
                                            textureName = "potion_bottle_splash.png";
                                            break;
                                        case "wither_skull.png":
                                            textureName = "skull_wither.png";
                                            break;
                                        case "ender_pearl.png":
                                            textureName = "ender_pearl.png";
                                            break;
                                        case "wither_skull_dangerous.png":
                                            textureName = "wither_skull_dangerous.png";
                                            break;
                                        case "dragon_fireball.png":
                                            textureName = "dragon_fireball.png";
                                            break;
                                        case "shulker_bullet.png":
                                            textureName = "spark.png";
                                            break;
                                    }
                                    copyCustomSkinProjectile(getContext(), skin, textureName);
                                }
                            }
                        }
                    }

                    // Only an item whose face is "tnt_side.png" produces a file: its Entitys is
                    // written as tnt JSON under the behavior pack's entities folder. mkdirs
                    // creates any missing parent folders.
                    void createTntJson(String face, String addonName,int position) {
                        if (face.equals("tnt_side.png")) {
                            String path = pathAddon + addonName + "/" + addonName + "_behavior_pack/entities/";
                            File dir = new File(path);
                            if (!dir.isDirectory())
                                dir.mkdirs();
                            Utils.createJsonFile(path, "tnt", gson.toJson(project.getItemsEditorList().get(position).getEntitys()));
                        }
                    }

                    // For each item in the project: TNT behavior JSON if it applies, then
                    // textures. A skin without armor goes through createNonArmorSkin. With armor,
                    // the model skin is copied from assets when its first path part is "armor",
                    // and from a device file otherwise. The four piece icons are then written in
                    // the leather naming or the regular naming.
                    private void createItemIcon(String path, String addonName) {

                        for (int i = 0; i < project.getItemsEditorList().size(); i++) {
                            String fileName = project.getItemsEditorList().get(i).getFace();

                            createTntJson (fileName,addonName,i);

                            String iconPath = path + addonName + "/" + addonName + "_resource_pack/textures/items/";
                            String skin = project.getItemsEditorList().get(i).getSkin();
                            Armor armor = project.getItemsEditorList().get(i).getArmor();
                            if (skin !=null && armor ==null)
                                createNonArmorSkin (skin,fileName,iconPath,addonName);
                            if (armor !=null) {
                                if (armor.getArmorSkin() !=null) {
                                    if (armor.getArmorSkin().split("/")[0].equals("armor"))
                                        createArmorAssetSkin(armor, fileName, addonName);
                                    else
                                        createArmorCustomSkin(armor, fileName, addonName);
                                }
                                if (!fileName.equals("leather"))
                                  createArmorIcon(armor,fileName,iconPath);
                                else
                                    createArmorLeatherIcon(armor,fileName,iconPath);
                            }
                        }
                    }

                    // Icons whose first path part is "armor" come from assets items/icon/, other
                    // non-null values are device files, and null pieces are skipped. Helmet,
                    // leggings and boots get .tga names and the chestplate .png. All four share
                    // one try, so a missing device file stops the pieces after it.
                    private void createArmorLeatherIcon(Armor armor, String fileName, String iconPath) {
                        try {
                            if (armor.getHelmetIcon() !=null && armor.getHelmetIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getHelmetIcon(), iconPath + fileName + "_helmet.tga");
                            else if (armor.getHelmetIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getHelmetIcon())), new FileOutputStream(new File(iconPath + fileName + "_helmet.tga")));

                            if (armor.getPlateIcon() !=null && armor.getPlateIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getPlateIcon(), iconPath + fileName + "_chestplate.png");
                            else if (armor.getPlateIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getPlateIcon())), new FileOutputStream(new File(iconPath + fileName + "_chestplate.png")));

                            if (armor.getLeggingIcon() !=null && armor.getLeggingIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getLeggingIcon(), iconPath + fileName + "_leggings.tga");
                            else if (armor.getLeggingIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getLeggingIcon())), new FileOutputStream(new File(iconPath + fileName + "_leggings.tga")));

                            if (armor.getBootIcon() !=null && armor.getBootIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getBootIcon(), iconPath + fileName + "_boots.tga");
                            else if (armor.getBootIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getBootIcon())), new FileOutputStream(new File(iconPath + fileName + "_boots.tga")));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // Same routing as the leather variant, but every piece is written as .png. A
                    // missing device file also ends the remaining pieces here.
                    private void createArmorIcon(Armor armor, String fileName, String iconPath) {
                       try {
                            if (armor.getHelmetIcon() !=null && armor.getHelmetIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getHelmetIcon(), iconPath + fileName + "_helmet.png");
                           else if (armor.getHelmetIcon() !=null)
                               Utils.CopyStream(new FileInputStream(new File(armor.getHelmetIcon())), new FileOutputStream(new File(iconPath + fileName + "_helmet.png")));

                            if (armor.getPlateIcon() !=null && armor.getPlateIcon().split("/")[0].equals("armor"))
                                 Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getPlateIcon(), iconPath + fileName + "_chestplate.png");
                            else if (armor.getPlateIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getPlateIcon())), new FileOutputStream(new File(iconPath + fileName + "_chestplate.png")));

                            if (armor.getLeggingIcon() !=null && armor.getLeggingIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getLeggingIcon(), iconPath + fileName + "_leggings.png");
                            else if (armor.getLeggingIcon() !=null)
                                Utils.CopyStream(new FileInputStream(new File(armor.getLeggingIcon())), new FileOutputStream(new File(iconPath + fileName + "_leggings.png")));

                            if (armor.getBootIcon() !=null && armor.getBootIcon().split("/")[0].equals("armor"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getBootIcon(), iconPath + fileName + "_boots.png");
                           else if (armor.getBootIcon() !=null)
                               Utils.CopyStream(new FileInputStream(new File(armor.getBootIcon())), new FileOutputStream(new File(iconPath + fileName + "_boots.png")));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // Picks the armor model texture by the first substring of fileName that
                    // matches, in the order chain, cloth, diamond, gold, iron, and falls back to
                    // leather_1.tga. A name containing both "chain" and "gold" therefore writes
                    // chain_1.png.
                    private void createArmorCustomSkin(Armor armor,String fileName, String addonName) {

                        if (armor.getArmorSkin() !=null) {
                            String armorPath = pathAddon + addonName + "/" + addonName + "_resource_pack/textures/models/armor/";
                            try {
                                if (fileName.contains("chain"))
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "chain_1.png")));
                                else if (fileName.contains("cloth"))
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "cloth_1.png")));
                                else if (fileName.contains("diamond"))
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "diamond_1.png")));
                                else if (fileName.contains("gold"))
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "gold_1.png")));
                                else if (fileName.contains("iron"))
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "iron_1.png")));
                                else
                                    Utils.CopyStream(new FileInputStream(new File(armor.getArmorSkin())), new FileOutputStream(new File(armorPath + "leather_1.tga")));

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Same name choice as createArmorCustomSkin, copying the skin from assets
                    // items/icon/ instead of a device file.
                    private void createArmorAssetSkin(Armor armor,String fileName,String addonName) {

                        if (armor.getArmorSkin() !=null) {
                            String armorPath = pathAddon + addonName + "/" + addonName + "_resource_pack/textures/models/armor/";
                            if (fileName.contains("chain"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "chain_1.png");
                            else if (fileName.contains("cloth"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "cloth_1.png");
                            else if (fileName.contains("diamond"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "diamond_1.png");
                            else if (fileName.contains("gold"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "gold_1.png");
                            else if (fileName.contains("iron"))
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "iron_1.png");
                            else
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + armor.getArmorSkin(), armorPath + "leather_1.tga");
                        }
                    }

                    // Skins whose first path part is weapon, food, bow, tnt or block are assets
                    // under items/icon/, and anything else is a device file. For example,
                    // "block/stone.png" with fileName "stone.png" goes to
                    // textures/blocks/stone.png. A device file goes to blocks only for the face
                    // "tnt_side.png".
                    private void createNonArmorSkin(String skin, String fileName, String iconPath, String addonName) {

                        if (skin.split("/")[0].equals("weapon")  || skin.split("/")[0].equals("food") ||
                                skin.split("/")[0].equals("bow") || skin.split("/")[0].equals("tnt") || skin.split("/")[0].equals("block")) {

                            if (fileName.equals("tnt_side.png")  || skin.split("/")[0].equals("block")) {
                                String blocksPath = pathAddon + addonName + "/" + addonName + "_resource_pack/textures/blocks/";
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + skin, blocksPath + fileName);
                            }
                            else
                                Utils.copyAsset(getContext().getAssets(), "items/icon/" + skin, iconPath + fileName);

                        } else try {
                            if (fileName.equals("tnt_side.png")) {
                                String blocksPath = pathAddon + addonName + "/" + addonName + "_resource_pack/textures/blocks/";
                                Utils.CopyStream(new FileInputStream(new File(skin)), new FileOutputStream(new File(blocksPath + fileName)));
                            }
                            else
                                Utils.CopyStream(new FileInputStream(new File(skin)), new FileOutputStream(new File(iconPath + fileName)));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // For each entity item i, scans the template's textures/entity entries and
                    // overwrites the ones that belong to it with item i's skin. The inner j loop
                    // acts only when i == j. The display name is normalized first: "Cave Spider"
                    // becomes "cave_spider" and splits into ["cave", "spider"].
                    private void createSkin(String path, String addonName) {
                        for (int i = 0; i < entityEditorList.size(); i++) {
                            String fileName = entityEditorList.get(i).getFileName().replace(" ", "_").toLowerCase();
                            String[] fileNameSplit = fileName.split("_");
                            String entitiesPath = path + addonName + "/" + addonName + "_resource_pack/textures/entity/";
                            File f = new File(entitiesPath);
                            // listFiles returns null when the folder does not exist, and then this
                            // item copies nothing.
                            File[] files = f.listFiles();
                            if (files!=null) {
                                for (File file : files) {
                                    for (int j = 0; j < entityEditorList.size(); j++) {
                                        String skin = entityEditorList.get(j).getSkin();
                                        // One-word names. Folders are searched child by child, and
                                        // plain files are matched on their base name.
                                        if (fileNameSplit.length ==1) {
                                            if (file.listFiles() != null) {
                                                if (skin != null && i == j) {
                                                    for (File fileChild : file.listFiles()) {
                                                        // Compares the child's base name ignoring case, so
                                                        // "Pig.png" matches the word "pig".
                                                        if (fileChild.getName().split("\\.")[0].trim().equalsIgnoreCase(fileNameSplit[0].trim())) {
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        }else {
                                                            // Aliases for names whose template texture is
                                                            // spelled differently. The parrot, wolf and wither
                                                            // tests are separate if statements, so more than one
                                                            // of them can fire for the same child.
                                                            if (fileChild.getName().equals("cave_spider.tga") && fileNameSplit[0].equals("cavespider"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            else if (fileChild.getName().split("\\.")[0].contains("horse") && fileNameSplit[0].equals("horse")
                                                                    && !fileChild.getName().equals("horse_zombie.png") && !fileChild.getName().equals("horse_skeleton.png") && !fileChild.getName().contains("markings"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            // Every child of a folder whose name contains
                                                            // "parrot" receives the skin; the wolf test below
                                                            // applies the same rule to folders containing
                                                            // "wolf".
                                                            if (file.getName().contains("parrot") && fileNameSplit[0].equals("parrot"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            if (file.getName().contains("wolf") && fileNameSplit[0].equals("wolf"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            if (fileChild.getName().equals("wither_skeleton.png") && fileNameSplit[0].equals("wither"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            else if (file.getName().equals("rabbit") && fileNameSplit[0].equals("rabbit"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                             else if (file.getName().equals("villager") && fileNameSplit[0].equals("villager"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            else if (file.getName().equals("shulker") && fileNameSplit[0].equals("shulker")) {
                                                            // spark.png is left alone, because
                                                            // createSkinProjectile, which runs first, may have
                                                            // put a projectile skin there.
                                                            if (!fileChild.getName().equals("spark.png"))
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            } else if (file.getName().equals("dragon") && fileNameSplit[0].equals("enderdragon")) {
                                                                if (fileChild.getName().equals("dragon.png"))
                                                                    copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (skin != null && i == j) {
                                                    if (file.getName().split("\\.")[0].equals(fileNameSplit[0])) {
                                                        // A device file is copied directly onto the template
                                                        // file; an asset key goes through copyCustomSkin,
                                                        // which copies from custom/skins/.
                                                        if ((skin.split("/").length > 2)) { //Check is custom
                                                            File f1 = new File(skin);
                                                            try {
                                                                Utils.CopyStream(new FileInputStream(f1), new FileOutputStream(new File(entitiesPath + file.getName())));
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else
                                                            copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                    } else {
                                                        // File aliases for single-word names: "snowgolem" to
                                                        // snow_golem.png, "irongolem" to iron_golem.png and
                                                        // "turtle" to sea_turtle.png.
                                                        if (file.getName().equals("snow_golem.png") && fileNameSplit[0].equals("snowgolem"))
                                                            copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                        if (file.getName().equals("iron_golem.png") && fileNameSplit[0].equals("irongolem"))
                                                            copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                        if (file.getName().equals("sea_turtle.png") && fileNameSplit[0].equals("turtle"))
                                                            copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Two-or-more-word names inside folders: a child
                                            // matches when its name contains the first word and
                                            // the folder name contains the second. The pigman,
                                            // mooshroom, husk and drowned lines cover children
                                            // named differently.
                                            if (file.listFiles() != null) {
                                                if (skin != null && i == j) {
                                                    for (File fileChild : file.listFiles()) {
                                                        if (fileChild.getName().equals("wither_skeleton.png") && fileNameSplit[0].equals("wither"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        else if (fileChild.getName().contains(fileNameSplit[0]) && file.getName().contains(fileNameSplit[1]))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        else if (fileChild.getName().split("\\.")[0].equals("pigzombie") && fileNameSplit[1].equals("pigman"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        else if (fileChild.getName().equals("mooshroom.png") && fileNameSplit[0].equals("mooshroom"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        else if (fileChild.getName().equals("husk.png") && fileNameSplit[0].equals("husk"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        else if (fileChild.getName().equals("drowned.tga") && fileNameSplit[0].equals("drowned"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                    }
                                                }
                                            }else {
                                                // Two-word names against plain files: both words
                                                // must appear in the file name, so "Polar Bear"
                                                // matches a file such as "polar_bear.png".
                                                if (skin != null && i == j) {
                                                    if (file.getName().contains(fileNameSplit[0]) && file.getName().contains(fileNameSplit[1]))
                                                        copyCustomSkin(getContext(), skin, file,entitiesPath);
                                                }
                                            }
                                        }
                                        // Extra per-entry rules that run after the branches above
                                        // for the same item and can write a file again. They also
                                        // require the skin key itself to contain the entity word.
                                        if (skin != null && i == j) {
                                            switch (file.getName()) {
                                                // Evoker textures live in the illager folder: the
                                                // word "evocation" together with an "evocation" skin
                                                // overwrites evoker.png.
                                                case "illager":
                                                    for (File fileChild : file.listFiles()) {
                                                        if (fileChild.getName().equals("evoker.png") && fileNameSplit[0].equals("evocation") && skin.contains("evocation")) {
                                                            Log.e("illager", entitiesPath + file.getName());
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        }
                                                    }
                                                    break;
                                                case "vindicator.png":
                                                    if (fileNameSplit[0].equals("vindication") && skin.contains("vindication")) {
                                                        Log.e("vindicator", entitiesPath + file.getName());
                                                        copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                    }
                                                    break;
                                                case "fish":
                                                    for (File fileChild : file.listFiles()) {
                                                        if (fileChild.getName().equals("fish.png") && fileNameSplit[0].equals("fish") && skin.contains("fish"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        if (fileChild.getName().equals("cod.png") && fileNameSplit[0].equals("fish") && skin.contains("fish"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        if (fileChild.getName().equals("pufferfish.png") && fileNameSplit[0].equals("pufferfish") && skin.contains("pufferfish"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        if (fileChild.getName().equals("salmon.png") && fileNameSplit[0].equals("salmon") && skin.contains("salmon"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                    }
                                                    break;
                                                case "llama":
                                                    for (File fileChild : file.listFiles()) {
                                                        if (fileChild.getName().contains("llama") && fileNameSplit[0].contains("llama") && skin.contains("llama"))
                                                            copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                    }
                                                    break;
                                                case "vex":
                                                    for (File fileChild : file.listFiles()) {
                                                        if (fileNameSplit[0].equals("vex") && skin.contains("vex")) {
                                                            // Charging textures take the same skin file from the
                                                            // vex_charging asset folder: "vex/red.png" becomes
                                                            // "vex_charging/red.png".
                                                            if (fileChild.getName().contains("charging"))
                                                                copyCustomSkin(getContext(), "vex_charging/" + skin.split("/")[1], file, fileChild, entitiesPath);
                                                            else
                                                                copyCustomSkin(getContext(), skin, file, fileChild, entitiesPath);
                                                        }
                                                    }
                                                    break;
                                                // Matches "Elder Guardian", whose first word is
                                                // "elder", when the skin key contains "guardian".
                                                case "guardian_elder.png":
                                                    Log.e("EEE", skin);
                                                    Log.e("EEE", fileNameSplit[0]);
                                                    if (fileNameSplit[0].equals("elder") && skin.contains("guardian"))
                                                        copyCustomSkin(getContext(), skin, file, entitiesPath);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    // Runs on the main thread once the template files exist. Projectile skins are
                    // copied before entity skins, so createSkin's shulker rule, which skips
                    // spark.png, keeps the projectile texture. Item textures follow only when the
                    // project has an item list, and then items.json is written from foodItems.
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        createSkinProjectile();
                        createSkin(pathAddon, addonName);
                        if (project.getItemsEditorList() !=null)
                             createItemIcon(pathAddon, addonName);

                        String behavior_packPath = pathAddon + addonName + "/" + addonName + "_behavior_pack/";
                        if (foodItems != null) {
                            Utils.createJsonFile(behavior_packPath, "items", gson.toJson(foodItems));
                        }

                        // The global pack folders on external storage. copyAddon creates each only
                        // with mkdir, so their parent must already exist.
                        final File mcpeDirectoryResource = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
                        final File mcpeDirectoryBehavior = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");

                        // Installs the packs globally off the main thread. Its onPostExecute then
                        // closes the progress dialog, may show an ad, and offers the list of
                        // worlds.
                        new AsyncTask<String, Object, String>() {
                            @Override
                            protected String doInBackground(String... strings) {
                                copyAddon(mcpeDirectoryResource, mcpeDirectoryBehavior, addonName);
                                return "";
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                super.onPostExecute(s);
                                progress.dismiss();
                                // Non-premium users see the interstitial if one is loaded;
                                // otherwise a request is made so that one can be ready next time.
                                if (!Const.isPremium) {
                                    if (MainActivity.mInterstitialAd.isLoaded()) {
                                        MainActivity.mInterstitialAd.show();
                                    } else {
                                        MainActivity.getInstance().requestInterstitialAds();
                                    }
                                }
                                final AlertDialog.Builder worldDialogBuilder = new AlertDialog.Builder(getActivity());
                                worldDialogBuilder.setTitle("Select world:");
                                // Worlds are sorted ascending by date and then reversed, so the
                                // newest world is first in the dialog.
                                final ArrayList arrayListMinecraftWorld = Utils.getMinecraftWorld (Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds");
                                Collections.sort(arrayListMinecraftWorld, new Comparator<World>() {
                                    @Override
                                    public int compare(World lhs, World rhs) {
                                        return lhs.getDate().compareTo(rhs.getDate());
                                    }
                                });
                                Collections.reverse(arrayListMinecraftWorld);
                                final ListviewWorldAdapter adapter = new ListviewWorldAdapter(getActivity(), arrayListMinecraftWorld);
                                worldDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                // Picking a world runs copyAddon again into that world's own
                                // resource_packs and behavior_packs. The world's pack list JSON
                                // files then land in the world folder, the parent of those
                                // folders.
                                worldDialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        final ProgressDialog progressCopy = ProgressDialog.show(getActivity(), "Saving...", "", true);
                                        progressCopy.show();
                                        final World world = adapter.getItem(which);
                                        final File mcpeDirectoryResource = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + world.getFolder_name() + "/resource_packs/");
                                        final File mcpeDirectoryBehavior = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + world.getFolder_name() + "/behavior_packs/");

                                        new AsyncTask<String, Object, String>() {
                                            @Override
                                            protected String doInBackground(String... strings) {
                                                copyAddon(mcpeDirectoryResource, mcpeDirectoryBehavior, addonName);
                                                return "";
                                            }

                                            @Override
                                            protected void onPostExecute(String s) {
                                                super.onPostExecute(s);
                                                // Utils.killAppBypackage is called with the game's
                                                // package name before the result dialog appears.
                                                Utils.killAppBypackage(getActivity(), "com.mojang.minecraftpe");
                                                progressCopy.dismiss();
                                                String worldName = world.getName();
                                                final Dialog dialog = new Dialog(getActivity());
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setContentView(R.layout.dialog_save_addon);
                                                Button btnUpload = (Button) dialog.findViewById(R.id.btnUpload);
                                                Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
                                                Button btnOpen = (Button) dialog.findViewById(R.id.btnOpen);
                                                TextView textView = (TextView) dialog.findViewById(R.id.txtMessage);
                                                textView.setText(getString(R.string.dialog_install_addon_msg) + worldName + " !!");
                                                btnUpload.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
                                                btnOK.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
                                                btnOpen.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
                                                dialog.show();
                                                btnOK.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // Premium users upload at once; others go through
                                                // showDialogTimer, which enforces a five-minute wait
                                                // after the last successful upload. Both reuse the
                                                // export's progress dialog.
                                                btnUpload.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        if (Const.isPremium) {
                                                            UploadAddon(addonName, addonDirector, addonDescription, progress);
                                                        } else {
                                                            showDialogTimer(addonName, addonDirector, addonDescription, progress);
                                                        }
                                                    }
                                                });

                                                btnOpen.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        Utils.launchMinecraft(getActivity());
                                                    }
                                                });
                                            }
                                        }.execute();
                                    }
                                });
                                worldDialogBuilder.show();
                            }
                        }.execute();
                    }
                }.execute();
            }
        });
        MainActivity.mPermissionHelpers.add(permissionHelper);
    }

    /**
     * Writes project.json into the add-on folder so the zip contains it, then zips the folder in
     * the background. A true result starts the chain: upload the zip, upload the pack_icon image,
     * then store the UploadItem record. pack_icon is assigned in Export, so this needs Export to
     * have run first.
     */
    @SuppressLint("StaticFieldLeak")
    private void UploadAddon(String addonName, String addonDirector, String addonDescription, ProgressDialog progress) {
        progress.setTitle("Upload addon !!");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.show();
        Utils.createJsonFile(pathAddon + addonName, "project", gson.toJson(project));
        new AsyncTask<String, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                return Utils.zipFileAtPath(pathAddon + addonName, pathAddon + addonName + ".zip");
            }

            // Two uploads in sequence: the zip's URL is kept in zipAddonUrl, then the current
            // pack_icon image is uploaded. The drawing cache is destroyed and rebuilt so the
            // bitmap matches what the view shows now. The image URL goes into mImageUrl before
            // events.OnSuccess runs, and a failure at either step is passed to events.OnFailure.
            void uploadFromUri(Activity activity, Uri uri, final UploadFileEvents events) {
                final String folder = "Addon";
                final String ext = "zip";
                UploadModel.uploadFile(activity, uri, folder, ext, new UploadFileEvents() {
                    @Override
                    public void OnSuccess(String url) {
                        zipAddonUrl = url;
                        pack_icon.setDrawingCacheEnabled(true);
                        pack_icon.destroyDrawingCache();
                        pack_icon.buildDrawingCache();
                        Bitmap bitmap = pack_icon.getDrawingCache();
                        String folder_Images = "Thumbnails";
                        String ext_Images = "png";
                        UploadModel.uploadFile(activity, bitmap, folder_Images, ext_Images, new UploadFileEvents() {
                            @Override
                            public void OnSuccess(String url) {
                                mImageUrl = url;
                                events.OnSuccess(url);
                            }

                            @Override
                            public void OnFailure(VolleyError e) {
                                // events.OnFailure dismisses the progress and shows the failure.
                                events.OnFailure(e);
                            }

                        });
                    }

                    @Override
                    public void OnFailure(VolleyError e) {
                        events.OnFailure(e);
                    }
                });
            }

            // Last step: stores the record, and on both success and failure dismisses the progress
            // dialog before showing the result.
            private void writeUploadToDatabase(UploadItem item) {

                UploadModel.uploadAddon(getActivity(), item, new UploadFileEvents() {
                    @Override
                    public void OnSuccess(String url) {
                        progress.dismiss();
                        UploadSuccess();
                    }

                    @Override
                    public void OnFailure(VolleyError e) {
                        progress.dismiss();
                        UploadFail();
                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Only a true zip result starts an upload.
                if (aBoolean) {
                    File f = new File(pathAddon + addonName + ".zip");
                    uploadFromUri(getActivity(), Uri.fromFile(f), new UploadFileEvents() {
                        @Override
                        public void OnSuccess(String url) {
                            // created_at is negated like the project time stamp, so ascending
                            // order on it is newest first. mImageUrl is cleared after the record
                            // is built, so a later export does not treat the remote URL as a local
                            // file.
                            UploadItem item = new UploadItem();
                            item.setPackIconUrl(mImageUrl);
                            item.setAddonName(addonName);
                            item.setAuthorName(addonDirector);
                            item.setDescription(addonDescription);
                            item.setCreatedAt(-MainActivity.currentTimeMillis());
                            item.setAddonUrl(zipAddonUrl);
                            writeUploadToDatabase(item);
                            mImageUrl = null;
                        }

                        @Override
                        public void OnFailure(VolleyError e) {
                            Log.e("EEEE", String.valueOf(e.getMessage()));
                            progress.dismiss();
                            UploadFail();
                        }
                    });
                }
            }
        }.execute();

    }

    /**
     * Enforces a five-minute gap after the last successful upload, measured from the time
     * UploadSuccess stored. A missing or zero stored time uploads at once. toMinutes truncates, so
     * at 5 min 30 s elapsed minute is still 5, the dialog opens, and the countdown starts at
     * -30000 ms, which makes CountDownTimer call onFinish straight away.
     */
    private void showDialogTimer(final String addonName, final String addonDirector, final String addonDescription, final ProgressDialog progress) {

        if (sharedPreference.getTimeUpload(getActivity()) != null && sharedPreference.getTimeUpload(getActivity()) != 0) {
            long time = sharedPreference.getTimeUpload(getActivity());
            long timer = new Date().getTime() - time;
            long minute = TimeUnit.MILLISECONDS.toMinutes(timer);
            if (minute <= 5) {
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View viewRoot = layoutInflater.inflate(R.layout.dialog_upload_later, null);
                final AlertDialog builder = new AlertDialog.Builder(getActivity()).setView(viewRoot).create();
                builder.getWindow().setBackgroundDrawable(new ColorDrawable());
                builder.show();
                final TextView txtMinute = (TextView) viewRoot.findViewById(R.id.txtMinute);
                final TextView txtSecond = (TextView) viewRoot.findViewById(R.id.txtSecond);

                if (Timer != null) {
                    Timer.cancel();
                    Timer = null;
                }
                // Counts down the rest of the five minutes in one-second ticks. For example, two
                // minutes (120000 ms) after the last upload it runs 300000 - 120000 = 180000 ms
                // and first shows 03:00.
                Timer = new CountDownTimer(5 * 60 * 1000 - timer, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into minutes and leftover seconds. For
                        // example, 185000 ms gives 3 minutes and 5000 ms, shown as "03:" and "05".
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                        if (minutes < 10)
                            txtMinute.setText("0" + minutes + ":");
                        else
                            txtMinute.setText(minutes + ":");
                        if (seconds < 10)
                            txtSecond.setText("0" + seconds);
                        else
                            txtSecond.setText("" + seconds);
                    }

                    // Uploads only if the dialog is still showing, so closing it before the
                    // countdown ends also drops the automatic upload.
                    @Override
                    public void onFinish() {
                        if (builder.isShowing()) {
                            UploadAddon(addonName, addonDirector, addonDescription, progress);
                            builder.dismiss();
                        }
                    }
                }.start();
                // Cancels the countdown and closes the dialog first, so onFinish cannot start an
                // upload during the purchase. The purchase is started only when Utils.isOnline
                // reports a connection.
                Button btnUploadPremium = (Button) viewRoot.findViewById(R.id.btn_premium);
                btnUploadPremium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Timer != null)
                            Timer.cancel();
                        builder.dismiss();
                        if (Utils.isOnline(getActivity()))
                            inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
                        else
                            Utils.showMessage(getActivity(), getString(R.string.misc_connection_error));
                    }
                });
            } else
                UploadAddon(addonName, addonDirector, addonDescription, progress);
        } else
            UploadAddon(addonName, addonDirector, addonDescription, progress);
    }

    /**
     * Failure dialog shown by every failing upload step; it does not record a time, so a new
     * attempt is not delayed.
     */
    void UploadFail() {
        new AlertDialog.Builder(getActivity()).setTitle("Upload Fail !").setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * Stores now as the last upload time, which showDialogTimer reads to enforce the wait.
     */
    void UploadSuccess() {
        sharedPreference.saveTimeUpload(getActivity(), (new Date().getTime()));
        new AlertDialog.Builder(getActivity()).setTitle("Upload Success !").setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();


    }

    /**
     * For each subfolder of the add-on folder that has pack_manifest.json, copies it into the
     * resource or behavior target according to the type read from that file, and adds it to the
     * world pack list JSON in the target's parent folder. With versionV4 the pack data comes from
     * manifest.json instead. Types other than "resources" and "data" are skipped, and an
     * IOException stops the folders after it.
     */
    public void copyAddon(File mcpeDirectoryResource, File mcpeDirectoryBehavior, String addonName) {
        try {
            Pack pack;
            PackV4 mPackV4;
            File addon = new File(pathAddon + addonName + "/");
            File[] files = addon.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                File mPackManifest = new File(files[i].getAbsolutePath() + "/pack_manifest.json");
                File mManifest = new File(files[i].getAbsolutePath() + "/manifest.json");
                if (mPackManifest.exists()) {
                    String type = Utils.readPackType(mPackManifest.getAbsolutePath());
                    pack = new Pack();
                    mPackV4 = new PackV4();
                    if (MainActivity.versionV4)
                        mPackV4 = Utils.readPackV4(mManifest.getAbsolutePath());
                    else
                        pack = Utils.readPack(mPackManifest.getAbsolutePath());

                    if (!mcpeDirectoryResource.isDirectory())
                        mcpeDirectoryResource.mkdir();

                    if (!mcpeDirectoryBehavior.isDirectory())
                        mcpeDirectoryBehavior.mkdir();

                    if (type.equals("resources")) {
                        File folder = new File(mcpeDirectoryResource.getAbsolutePath() + "/" + files[i].getName());
                        if (!folder.isDirectory())
                            folder.mkdir();
                        Utils.copyFolder(files[i], folder);
                        // The list file sits beside the target folder. For the global install that
                        // is the shared games folder, and for a world it is the world folder
                        // itself.
                        String pathWorldResourcePacks = mcpeDirectoryResource.getParentFile().getAbsolutePath() + "/world_resource_packs.json";
                        File read = new File(pathWorldResourcePacks);
                        if (!read.exists())
                            read.createNewFile();
                        if (MainActivity.versionV4)
                            Utils.addPackV4(pathWorldResourcePacks, mPackV4);
                        else
                            Utils.addPack(pathWorldResourcePacks, pack);
                    } else if (type.equals("data")) {
                        File folder = new File(mcpeDirectoryBehavior.getAbsolutePath() + "/" + files[i].getName());
                        if (!folder.isDirectory())
                            folder.mkdir();
                        Utils.copyFolder(files[i], folder);
                        String pathWorldBehaviorPacks = mcpeDirectoryBehavior.getParentFile().getAbsolutePath() + "/world_behavior_packs.json";
                        File read = new File(pathWorldBehaviorPacks);
                        if (!read.exists())
                            read.createNewFile();
                        if (MainActivity.versionV4)
                            Utils.addPackV4(pathWorldBehaviorPacks, mPackV4);
                        else
                            Utils.addPack(pathWorldBehaviorPacks, pack);

                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each combined entity and projectile item, finds the internal file name whose display
     * form equals the item's file name. It then writes the item's Entitys as <name>.json under the
     * behavior pack's entities folder, creating that folder with mkdirs if needed.
     */
    private void createJsonFile(String path, String addonName) {

        for (int i = 0; i < allEntityEditorList.size(); i++) {
            String matchedFileName = null;
            String behaviorPath = path + addonName + "/" + addonName + "_behavior_pack/entities/";
            File dir = new File(behaviorPath);
            if (!dir.isDirectory())
                dir.mkdirs();

            // Turns an internal file name back into the display name, which is the same transform
            // setData uses. For example, "cave_spider" becomes "cave spider", then capitalizeWords
            // gives "Cave Spider", which must equal the item's getFileName() for the JSON to be
            // written under "cave_spider".
            for (String fileName : allFileNameList) {
                // Turns an internal file name back into the display name, which is the same
                // transform setData uses. For example, "cave_spider" becomes "cave spider", then
                // capitalizeWords gives "Cave Spider", which must equal the item's getFileName()
                // for the JSON to be written under "cave_spider".
                if (allEntityEditorList.get(i).getFileName().equals(capitalizeWords(fileName.replace("_", " ")))) {
                    matchedFileName = fileName;
                    break;
                }
            }
            if (matchedFileName.equals("evocation_illager"))
                Log.e("EEE", gson.toJson(allEntityEditorList.get(i).getEntitys()));

            Utils.createJsonFile(behaviorPath, matchedFileName, gson.toJson(allEntityEditorList.get(i).getEntitys()));
        }
    }

    /**
     * Builds a new data list of unused templates and loads each template's entity JSON, adding the
     * same objects to entityList. Because both lists are new objects, callers build a new
     * SpinnerAdapter after every call. Any exception stops the rebuild and leaves the entries
     * added so far.
     */
    void setData() {
        try {
            data = new ArrayList<ProjectItem>();
            entityList = new ArrayList<Entitys>();
            for (int i = 0; i < resource.size(); i++) {
                if (!checkRes(resource.get(i))) {
                    // Entry i of resource, faces, icons and fileNameList forms one template. For
                    // example, resource "cave_spider.json" with fileNameList "cave_spider" gets
                    // the display name "Cave Spider".
                    ProjectItem item = new ProjectItem(resource.get(i), faces.get(i), icons.get(i), capitalizeWords(fileNameList.get(i).replace("_", " ")));
                    data.add(item);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                String file = data.get(i).getRes();
                Entitys en = loadObject(file);
                data.get(i).setEntitys(en);
                entityList.add(en);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends an underscore, the current time in the pattern yyyyMMdd_kkmmss (kk is the hour from
     * 1 to 24) and ".zip" to the given name.
     */
    private String generateImageName(String Name) {
        return Name + "_" + DateFormat.format("yyyyMMdd_kkmmss", new Date()) + ".zip";
    }

    /**
     * Runs its body on the UI thread because it updates pack_icon. The image is scaled to 256 by
     * 256 without keeping its aspect ratio and written as a thumbnail beside the original.
     * mImageUrl points to the original until the thumbnail is written, and stays there if writing
     * fails.
     */
    @Override
    public void onImageChosen(final ChosenImage image) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (image != null) {
                    final String filePathOriginal = image.getFilePathOriginal();
                    mImageUrl = filePathOriginal;
                    Bitmap srcBmp = BitmapFactory.decodeFile(filePathOriginal);
                    Bitmap dstBmp = Bitmap.createScaledBitmap(srcBmp, 256, 256, true);
                    // Drops the last four characters, which assumes a dot and a three-letter
                    // extension. For example, "/x/pic.jpg" becomes "/x/pic-thumb." plus the
                    // extension.
                    String dstPath = filePathOriginal.substring(0, filePathOriginal.length() - 4) + "-thumb." + image.getExtension();
                    File destFile = new File(dstPath);
                    try {
                        FileOutputStream out = new FileOutputStream(destFile);
                        // The thumbnail is always encoded as PNG, whatever extension its file name
                        // carries.
                        dstBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        mImageUrl = dstPath;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    pack_icon.setImageBitmap(dstBmp);

                }
            }
        });
    }

    /**
     * Only the first chosen image is used. A missing result that raises a NullPointerException is
     * caught and ignored, leaving mImageUrl and pack_icon as they were.
     */
    @Override
    public void onImagesChosen(final ChosenImages images) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    ChosenImage chosenImage = images.getImage(0);
                    onImageChosen(chosenImage);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onError(final String reason) {

    }

    /**
     * Handles successful results with the picker's request codes. If this fragment lost its
     * manager (for example, after being recreated), one is rebuilt from chooserType and filePath
     * before the result for code 291 is handed to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK
                && (requestCode == 291 || requestCode == 294)) {
            if (imageChooserManager == null) {
                reinitializeImageChooser();
            }
            if (requestCode == 291) {
                imageChooserManager.submit(requestCode, data);
            }
        }
    }

    /**
     * Rebuilds the manager with the saved chooserType, sets the same extras and listener, and
     * calls reinitialize with the path that choose returned, so that submit can finish the pending
     * pick.
     */
    private void reinitializeImageChooser() {
        imageChooserManager = new ImageChooserManager(HomeFragment.this,
                chooserType, true);
        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(HomeFragment.this);
        imageChooserManager.reinitialize(filePath);
    }

    /**
     * Uses request code 291, which onActivityResult checks for, and clears old chooser files
     * before opening the picker. The path that choose returns is kept in filePath for
     * reinitializeImageChooser, and an exception is only printed, leaving no picker open.
     */
    private void chooseImage() {
        chooserType = 291;
        imageChooserManager = new ImageChooserManager(HomeFragment.this,
                chooserType, false);
        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(HomeFragment.this);
        imageChooserManager.clearOldFiles();
        try {
            filePath = imageChooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
