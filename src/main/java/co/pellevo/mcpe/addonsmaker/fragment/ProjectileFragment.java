/*
 * Lists the projectile templates stored as JSON assets under projectile/file and hands them to
 * EditorProjectileFragment for editing. Spinner entries come from setData, which skips any
 * resource already in entityEditorList and pairs each remaining file with an icon from
 * projectile/icons. Tapping OK posts the spinner selection on the application bus with type 1, and
 * tapping a row of the editor list posts that row with type 2 and its position. Each editor is
 * registered on the bus before the post and then shown through display(). When the back stack
 * changes, the spinner is rebuilt so it reflects the current entityEditorList.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.adapter.EntityEditorAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.SpinnerProjectileAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.fragment.View.ProjectileFragmentView;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProjectileFragment extends Fragment {
    ProjectileFragmentView projectileFragmentView;
    /**
     * Given to EntityEditorAdapter and checked by checkRes, so any resource listed here is left
     * out of the spinner.
     */
    public List<ProjectItem> entityEditorList = new ArrayList<>();
    public EntityEditorAdapter editorAdapter;
    /**
     * Replaced by a new list on every setData call, which is why the spinner adapter is recreated
     * each time afterwards.
     */
    public List<ProjectItem> data;
    public SpinnerProjectileAdapter adapter;
    List<String> resource;
    List<String> fileNameList;
    List<String> faces;
    List<Entitys> entityList;
    Gson gson = new Gson();
    /**
     * Holds the most recently created instance, which getInstance returns.
     */
    static ProjectileFragment projectileFragment;
    /**
     * Starts as an empty ProjectItem and is replaced only when the spinner reports a selection.
     */
    ProjectItem itemSelected = new ProjectItem();
    /**
     * Kept in a field so onDestroyView can remove the same listener instance.
     */
    FragmentManager.OnBackStackChangedListener onBackStackChanged;

    public static ProjectileFragment getInstance(){
        return  projectileFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so getInstance returns this fragment from the moment it is
        // created.
        projectileFragment = this;
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_projectile,container,false);
        projectileFragmentView = new ProjectileFragmentView(view);
        setHasOptionsMenu(true);
        // Must follow the creation of projectileFragmentView, because setParams reads its views.
        setParams();

        // getAllResourcesNoExtend edits its list in place, so a second getAllResources call is
        // needed to keep the names with ".json" in resource.
        fileNameList = getAllResourcesNoExtend(getAllResources());
        resource = getAllResources();
        faces = getAllFace();
        editorAdapter = new EntityEditorAdapter(getActivity(),entityEditorList);
        // The adapter stays registered on the bus only while "SKILL" is posted.
        Application.getBus().register(editorAdapter);
        Application.getBus().post("SKILL");
        Application.getBus().unregister(editorAdapter);

        projectileFragmentView.lvEntity.setAdapter(editorAdapter);

        // Needs resource, faces and fileNameList filled by the calls above, so it cannot move
        // earlier.
        setData();

        adapter = new SpinnerProjectileAdapter(getActivity(),data);
        projectileFragmentView.spItems.setAdapter(adapter);

        projectileFragmentView.spItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                itemSelected = (ProjectItem) adapterView.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //=================================Event==============================================//
        projectileFragmentView.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no templates left there is nothing to edit, and the button does nothing.
                if (data.size() > 0){
                    itemSelected.setType(1);
                    EditorProjectileFragment projectileFragment = new EditorProjectileFragment();
                    // Registration comes before the post so the new editor receives itemSelected.
                    Application.getBus().register(projectileFragment);
                    Application.getBus().post(itemSelected);
                    display(projectileFragment,"TAG_EDITOR_PROJECTILE_FRAGMENT");
                }
            }
        });

        projectileFragmentView.lvEntity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                ProjectItem projectItem = (ProjectItem) editorAdapter.getItem(pos);

                // Type 2 and the row position are used here, while the spinner path above uses
                // type 1 without a position.
                projectItem.setType(2);
                projectItem.setPos(pos);
                EditorProjectileFragment projectileFragment = new EditorProjectileFragment();
                Application.getBus().register(projectileFragment);
                Application.getBus().post(projectItem);
                display(projectileFragment,"TAG_EDITOR_PROJECTILE_FRAGMENT");
            }
        });

        // Runs whenever the editor is pushed or popped, so templates added to entityEditorList
        // meanwhile drop out of the spinner.
        getFragmentManager().addOnBackStackChangedListener(onBackStackChanged = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                setData();
                adapter = new SpinnerProjectileAdapter(getActivity(),data);
                projectileFragmentView.spItems.setAdapter(adapter);
            }
        });

        ViewGroup.LayoutParams params = projectileFragmentView.lvEntity.getLayoutParams();
        // The height is fixed at creation as the entry count times the pixel value for 50 dp. For
        // example, 4 entries give four times that value, which shows every row without scrolling.
        int height = (int) (editorAdapter.getCount() * Convert.convertDpToPixel(50));
        params.height = height;
        projectileFragmentView.lvEntity.setLayoutParams(params);

        return view;
    }

    @Override
    public void onDestroyView() {
        getFragmentManager().removeOnBackStackChangedListener(onBackStackChanged);
        super.onDestroyView();
    }

    public void setParams() {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives a list width of 864 px and a button and spinner
        // width of 648 px.
        int width = displaymetrics.widthPixels * 8 / 10;

        int child = displaymetrics.widthPixels * 6 / 10;
        LinearLayout.LayoutParams btnOkParams = (LinearLayout.LayoutParams) projectileFragmentView.btnOk.getLayoutParams();
        btnOkParams.width = child;
        projectileFragmentView.btnOk.setLayoutParams(btnOkParams);
        // LightingColorFilter multiplies each background pixel by the first colour and adds the
        // second.
        projectileFragmentView.btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
        // setDropDownWidth exists only from API 16, so older devices keep the default drop-down
        // width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            projectileFragmentView.spItems.setDropDownWidth(child);
        }

        LinearLayout.LayoutParams spItemsParams = (LinearLayout.LayoutParams) projectileFragmentView.spItems.getLayoutParams();
        spItemsParams.width = child;
        spItemsParams.gravity = Gravity.CENTER;
        projectileFragmentView.spItems.setLayoutParams(spItemsParams);

        LinearLayout.LayoutParams lvEntityParams = (LinearLayout.LayoutParams) projectileFragmentView.lvEntity.getLayoutParams();
        lvEntityParams.width = width;
        lvEntityParams.gravity = Gravity.CENTER;
        projectileFragmentView.lvEntity.setLayoutParams(lvEntityParams);

    }

    /**
     * Returns the icon file names from assets; on IOException the list stays empty.
     */
    private List<String> getAllFace() {
        String files[] = {};
        List<String> names = new ArrayList<>();
        try {
            files = getContext().getAssets().list("projectile/icons");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : files) {
            names.add(file);
        }
        return names;
    }

    private List<String> getAllResources() {
        String files[] = {};
        List<String> names = new ArrayList<>();

        try {
            files = getContext().getAssets().list("projectile/file");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : files) {
            names.add(file);
        }
        return names;
    }

    /**
     * Removes ".json" wherever it occurs in each name and writes the result back into the given
     * list, which it also returns.
     */
    private List<String> getAllResourcesNoExtend(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).replace(".json", "");
            list.set(i, s);
        }
        return list;
    }

    /**
     * Sizes the buffer from available() and fills it with one read. The bytes are then decoded as
     * UTF-8, trimmed and parsed by Gson into an Entitys.
     */
    public Entitys loadObject(String res) {

        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("projectile/file/" + res);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        Log.e("RES", res);
        return gson.fromJson(json.trim(), Entitys.class);
    }
    /**
     * Linear scan that compares the resource file name with each editor item's getRes().
     */
    public boolean checkRes(String src) {
        for (ProjectItem item : entityEditorList
                ) {
            if (item.getRes().equals(src)) return true;
        }
        return false;
    }

    /**
     * The first pass builds the items, and the second loads each chosen item's JSON and stores the
     * parsed Entitys both on the item and in entityList.
     */
    void setData() {
        data = new ArrayList<>();
        entityList = new ArrayList<>();
        for (int i = 0; i < resource.size(); i++) {
            if (!checkRes(resource.get(i))) {
                // resource, faces and fileNameList are read with the same index. This assumes
                // icons match files by position and are at least as many. Underscores in the name
                // become spaces before HomeFragment.capitalizeWords.
                ProjectItem item = new ProjectItem(resource.get(i), faces.get(i), "", HomeFragment.capitalizeWords(fileNameList.get(i).replace("_", " ")));
                data.add(item);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            Entitys ent = loadObject(data.get(i).getRes());
            data.get(i).setEntitys(ent);
            entityList.add(ent);
        }
    }
    /**
     * Adding to the back stack lets Back return here, which also fires the back-stack listener and
     * refreshes the spinner.
     */
    public void display(Fragment fragment, String TAG) {
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_container_projectile, fragment);
        t.addToBackStack(TAG);
        t.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater) {
        // Clears the menu first so the entries of R.menu.menu are not added on top of items that
        // are already there.
        menu.clear();
        menuinflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, menuinflater);
    }

}
