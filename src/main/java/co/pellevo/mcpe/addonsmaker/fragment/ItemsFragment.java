/*
 * Shows a category spinner (Armor, Weapon, TNT, Food, Block) and an item spinner filled from asset
 * folders or string arrays, leaving out any face already present in itemsEditorList. The listeners
 * write the shared fields data, projectItem and msg. The OK button and taps on editor-list rows
 * pass the chosen ProjectItem and a Data message over the Otto bus to a new ItemEditorFragment,
 * which then replaces this view. handleRequest takes a ProjectItem back from the bus and removes
 * it from its category list. The static instance is set in onCreate, so getInstance returns null
 * until then.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.EntityEditorAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.SpinnerItemsAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.Data;
import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.food.FoodItems;
import co.pellevo.mcpe.addonsmaker.fragment.View.ItemsFragmentView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemsFragment extends Fragment {
    /**
     * Holds the last instance to run onCreate.
     */
    private static ItemsFragment itemsFragment;
    ItemsFragmentView itemsFragmentView;

    public SpinnerItemsAdapter adapter;
    public List<ProjectItem> weaponItemList;
    public List<ProjectItem> armorItemList;
    public List<ProjectItem> foodItemList;
    public List<ProjectItem> blocksItemList;
    /**
     * Items already in the editor list; checkFace reads it to keep them out of the item spinners.
     */
    public List<ProjectItem> itemsEditorList = new ArrayList<>();
    public EntityEditorAdapter editorAdapter;

    List<String> weaponFaces;
    List<String> armorFaces;
    List<String> foodFaces;
    List<String> blockFaces;

    public List<ProjectItem> listCategory;
    SpinnerItemsAdapter categoryAdapter;

    /**
     * Message for editor-list taps; removeList overwrites it with the removed item's message.
     */
    Data msg = new Data();
    Entitys tnt;
    /**
     * Current category message, where num 0 to 4 means Weapon, Armor, Food, TNT, Block. It stays
     * null until the category spinner reports a selection, and the item listener and OK button
     * dereference it.
     */
    Data data;

    ProjectItem projectItem;
    FoodItems foodItems;
    Gson gson = new GsonBuilder().create();

    public static ItemsFragment getInstance(){
        return itemsFragment;
    }

    /**
     * Otto subscriber: handles one posted ProjectItem, then unregisters the current instance, so
     * later posts reach it only after it registers again.
     */
    @Subscribe
    public void handleRequest(ProjectItem request) {
        removeList(request);
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        Application.getBus().unregister(getInstance());
    }

    public void refreshList() {
        // Each editor-list item goes through removeList, so a new item (type 1) also drops out of
        // its category list.
        for (int i = 0; i < itemsEditorList.size(); i++) {
            ProjectItem item = itemsEditorList.get(i);
            removeList(item);
        }
    }

    public void removeList(ProjectItem item) {
        // The item's own message decides the category, and the shared msg field now refers to it.
        msg = item.getMsg();
        // Only new items (type 1) are removed, at the position stored by the item listener; the
        // size check skips an out-of-range position, for example pos 5 with 3 entries.
        if (item.getType() == 1){
            switch (msg.getNum()) {
                case 0:
                    if (weaponItemList != null && weaponItemList.size() > item.getPos())
                        weaponItemList.remove(item.getPos());
                    break;
                case 1:
                    if (armorItemList != null && armorItemList.size() > item.getPos())
                        armorItemList.remove(item.getPos());
                    break;
                case 2:
                    if (foodItemList != null && foodItemList.size() > item.getPos())
                        foodItemList.remove(item.getPos());
                    break;
                case 3:
                    removeTNT();
                    break;
                case 4:
                    if (blocksItemList != null && blocksItemList.size() > item.getPos())
                        blocksItemList.remove(item.getPos());
                    break;
            }
        }
        // The category adapter is set again to redraw the spinner, and the previous selection
        // index is restored afterwards.
        if (msg.getNum() == 3 || item.getType() == 1){
            categoryAdapter.notifyDataSetChanged();
            int i = itemsFragmentView.spCategory.getSelectedItemPosition();
            itemsFragmentView.spCategory.setAdapter(categoryAdapter);
            itemsFragmentView.spCategory.setSelection(i);
        } else if (adapter != null && adapter.getCount() > 0){
            itemsFragmentView.spItems.setSelection(0);
            projectItem = (ProjectItem) itemsFragmentView.spItems.getAdapter().getItem(0);
            projectItem.setPos(0);
            data.setTxt(projectItem.getFileName());
        }
    }

    public void removeTNT() {
        // Five entries means TNT is still listed, so this runs at most once per built category
        // list.
        if (listCategory.size() == 5) {
            Iterator<ProjectItem> iter = listCategory.iterator();
            while (iter.hasNext()) {
                ProjectItem category = iter.next();
                if (category.getFileName().equals("TNT")) {
                    iter.remove();
                }
            }
            categoryAdapter.notifyDataSetChanged();
            int i = itemsFragmentView.spCategory.getSelectedItemPosition();
            itemsFragmentView.spCategory.setAdapter(categoryAdapter);
            itemsFragmentView.spCategory.setSelection(i);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemsFragment = this;
        foodItems = gson.fromJson(Utils.loadFoodItems(getContext()), FoodItems.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items, container, false);
        itemsFragmentView = new ItemsFragmentView(view);
        setHasOptionsMenu(true);

        // Names and icons are parallel arrays: index i pairs nameCategory[i] with iconCategory[i].
        String[] nameCategory = new String[]{"Armor", "Weapon", "TNT", "Food", "Block"};
        String[] iconCategory = new String[]{"diamond_chestplate.png", "stone_sword.png", "tnt_side.png", "beef_raw.png", "stone.png"};
        listCategory = new ArrayList<>();
        for (int i = 0; i < nameCategory.length; i++) {
            ProjectItem itemCategory = new ProjectItem(iconCategory[i], nameCategory[i]);
            listCategory.add(itemCategory);
        }

        categoryAdapter = new SpinnerItemsAdapter(getActivity(), listCategory);
        itemsFragmentView.spCategory.setAdapter(categoryAdapter);
        // Weapon, armor and food lists load here, so the OK size checks find non-null lists. The
        // block list loads only when Block is chosen.
        setParams();
        loadWeaponItem();
        loadArmorItem();
        loadFoodItem();

        itemsFragmentView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                try{
                    // The spinner may have no child yet; the NullPointerException catch covers
                    // that case.
                    View v = adapterView.getChildAt(0); // first shown row of the spinner
                    TextView text = (TextView) v.findViewById(R.id.txtName);
                    if (text!=null)
                        text.setTextColor(getResources().getColor(R.color.colorPrimary));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                String selectedItem = listCategory.get(pos).getFileName();
                itemsFragmentView.spItems.setVisibility(View.VISIBLE);
                // Each branch reloads the list so faces added to the editor meanwhile are left
                // out, then sets data's num to match the cases in removeList.
                switch (selectedItem) {
                    case "Weapon":
                        loadWeaponItem();
                        data = new Data(0, "Weapon");
                        selectWeapon();
                        break;
                    case "Armor":
                        loadArmorItem();
                        data = new Data(1, "Armor");
                        selectArmor();
                        break;
                    case "TNT":
                        // TNT has no item list: its entity data comes from JSON, and the item
                        // spinner is hidden, which sends OK down its else branch.
                        tnt = gson.fromJson(Utils.loadTNTItems(getContext()), Entitys.class);
                        itemsFragmentView.spItems.setVisibility(View.GONE);
                        data = new Data(3, "TNT");
                        break;
                    case "Food":
                        loadFoodItem();
                        data = new Data(2, "Food");
                        selectFood();
                        break;
                    case "Block":
                        loadBlocksItem();
                        data = new Data(4, "Block");
                        selectBlock();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        itemsFragmentView.spItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The spinner position is stored on the item so removeList can later remove it
                // from its category list.
                projectItem = (ProjectItem) itemsFragmentView.spItems.getItemAtPosition(pos);
                projectItem.setPos(pos);
                data.setTxt(projectItem.getFileName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The editor adapter is registered only for the single "ITEMS" post, then unregistered.
        editorAdapter = new EntityEditorAdapter(getActivity(), itemsEditorList);
        Application.getBus().register(editorAdapter);
        Application.getBus().post("ITEMS");
        Application.getBus().unregister(editorAdapter);

        itemsFragmentView.lvItems.setAdapter(editorAdapter);

        itemsFragmentView.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 1 marks a newly added item
                if (itemsFragmentView.spItems.getVisibility() == View.VISIBLE){
                    // With nothing selected, projectItem is null and nothing is sent.
                    projectItem = (ProjectItem) itemsFragmentView.spItems.getSelectedItem();
                    if (projectItem != null){
                        projectItem.setType(1);
                        data.setTxt(projectItem.getFileName());
                        switch (data.getNum()){
                            case 0:
                                // Sends only when the current category still has entries.
                                if (weaponItemList.size() > 0)
                                    sendData(data);
                                break;
                            case 1:
                                if (armorItemList.size() > 0)
                                    sendData(data);
                                break;
                            case 2:
                                if (foodItemList.size() > 0)
                                    sendData(data);
                                break;
                            case 3:
                                projectItem = new ProjectItem();
                                projectItem.setType(1);
                                projectItem.setFace("tnt_side.png");
                                projectItem.setFileName("TNT");
                                projectItem.setEntitys(tnt);
                                sendData(data);
                                break;
                            case 4:
                                if (blocksItemList.size() > 0)
                                    sendData(data);
                                break;
                        }
                    }
                }else {
                    // Hidden item spinner means TNT: a new TNT item is built around the loaded
                    // entity data.
                    projectItem = new ProjectItem();
                    projectItem.setType(1);
                    projectItem.setFace("tnt_side.png");
                    projectItem.setFileName("TNT");
                    projectItem.setEntitys(tnt);
                    sendData(data);
                }
            }
        });

        itemsFragmentView.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Type 2 plus the item's stored category number tell the editor to open an
                // existing entry.
                projectItem = (ProjectItem) editorAdapter.getItem(pos);
                projectItem.setPos(pos);
                // type 2 marks an existing item opened for editing
                projectItem.setType(2);
                msg.setTxt(projectItem.getFileName());
                switch (projectItem.getMsg().getNum()) {
                    case 0:
                        msg = new Data(0, "Weapon");
                        sendData(msg);
                        break;
                    case 1:
                        msg = new Data(1, "Armor");
                        sendData(msg);
                        break;
                    case 2:
                        // Food carries the item's file name as text, while the other categories
                        // carry their category label.
                        msg = new Data(2, projectItem.getFileName());
                        sendData(msg);
                        break;
                    case 3:
                        msg = new Data(3, "TNT");
                        sendData(msg);
                        break;
                    case 4:
                        msg = new Data(4, "Block");
                        sendData(msg);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * The editor is registered only while the item and then the message are posted, in that order,
     * and is shown after it has been unregistered.
     */
    private void sendData(Data msg){
        ItemEditorFragment itemEditorFragment = new ItemEditorFragment();
        Application.getBus().register(itemEditorFragment);
        Application.getBus().post(projectItem);
        Application.getBus().post(msg);
        Application.getBus().unregister(itemEditorFragment);
        display(itemEditorFragment, "TAG_EDITOR_FRAGMENT");
    }


    public void display(Fragment fragment, String tag) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Replacing inside items_container and adding to the back stack lets Back return to this
        // list.
        fragmentTransaction.replace(R.id.items_container, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }


    /**
     * Compares by face (asset file name) with equals; face must not be null on any editor item.
     */
    public boolean checkFace(String face){
        for (ProjectItem pi : itemsEditorList){
            if (pi.getFace().equals(face)){
                return true;
            }
        }
        return false;
    }


    /**
     * Display name: underscores become spaces, capitalizeWords is applied, and the last four
     * characters are dropped, which removes a ".png" suffix. Every file name must have at least
     * four characters.
     */
    private void loadWeaponItem() {
        weaponItemList = new ArrayList<>();
        weaponFaces = getAllFace("weapon");
        // Sorted like the names below, so each name stays with its file.
        Collections.sort(weaponFaces);
        // Names are sorted separately from the faces, and index i pairs tempName[i] with
        // weaponFaces.get(i). For example, "stone_sword.png" becomes "stone sword.png" before
        // capitalizeWords, and the last four characters (".png") are then dropped.
        String[] tempName = new String[weaponFaces.size()];
        for (int i = 0; i < weaponFaces.size(); i++) {
            String name = weaponFaces.get(i).replace("_", " ");
            name = HomeFragment.capitalizeWords(name);
            tempName[i] = name.substring(0, name.length() - 4);
        }
        Arrays.sort(tempName);
        for (int i = 0; i < tempName.length; i++) {
            // Faces already in the editor are skipped, and tempName keeps its index, so the
            // pairing still holds for the rest.
            if (!checkFace(weaponFaces.get(i))) {
                ProjectItem item = new ProjectItem(weaponFaces.get(i), tempName[i]);
                weaponItemList.add(item);
            }
        }
    }

    /**
     * Builds block entries the same way as loadWeaponItem, from assets/items/block.
     */
    private void loadBlocksItem() {
        blocksItemList = new ArrayList<>();
        blockFaces = getAllFace("block");
        Collections.sort(blockFaces);
        String[] tempName = new String[blockFaces.size()];
        for (int i = 0; i < blockFaces.size(); i++) {
            String name = blockFaces.get(i).replace("_", " ");
            name = HomeFragment.capitalizeWords(name);
            tempName[i] = name.substring(0, name.length() - 4);
        }
        Arrays.sort(tempName);
        for (int i = 0; i < tempName.length; i++) {
            if (!checkFace(blockFaces.get(i))) {
                ProjectItem item = new ProjectItem(blockFaces.get(i), tempName[i]);
                blocksItemList.add(item);
            }
        }
    }

    private void loadArmorItem() {
        armorItemList = new ArrayList<>();
        // Names come from the armor string array and are paired by index with the asset listing,
        // which is not sorted here. The folder must hold at least as many files as the array has
        // names.
        String[] tempName = this.getResources().getStringArray(R.array.armor);
        armorFaces = getAllFace("armor");
        for (int i = 0; i < tempName.length; i++) {
            if (!checkFace(armorFaces.get(i))) {
                ProjectItem item = new ProjectItem(armorFaces.get(i), tempName[i]);
                armorItemList.add(item);
            }
        }
    }

    /**
     * Pairs the food string array with assets/items/food by index, like loadArmorItem, under the
     * same file-count precondition.
     */
    private void loadFoodItem() {
        foodItemList = new ArrayList<>();
        String[] tempName = this.getResources().getStringArray(R.array.food);
        foodFaces = getAllFace("food");
        for (int i = 0; i < tempName.length; i++) {
            if (!checkFace(foodFaces.get(i))) {
                ProjectItem item = new ProjectItem(foodFaces.get(i), tempName[i]);
                foodItemList.add(item);
            }
        }
    }

    /**
     * Puts a fresh adapter on the item spinner and registers it only for one "armor" post. The
     * other select methods do the same with their own list and string.
     */
    public void selectArmor() {
        adapter = new SpinnerItemsAdapter(getActivity(), armorItemList);
        itemsFragmentView.spItems.setAdapter(adapter);
        Application.getBus().register(adapter);
        Application.getBus().post("armor");
        Application.getBus().unregister(adapter);
    }

    public void selectFood() {
        adapter = new SpinnerItemsAdapter(getActivity(), foodItemList);
        itemsFragmentView.spItems.setAdapter(adapter);
        Application.getBus().register(adapter);
        Application.getBus().post("food");
        Application.getBus().unregister(adapter);
    }

    public void selectWeapon() {
        adapter = new SpinnerItemsAdapter(getActivity(), weaponItemList);
        itemsFragmentView.spItems.setAdapter(adapter);
        Application.getBus().register(adapter);
        Application.getBus().post("weapon");
        Application.getBus().unregister(adapter);
    }

    public void selectBlock() {
        adapter = new SpinnerItemsAdapter(getActivity(), blocksItemList);
        itemsFragmentView.spItems.setAdapter(adapter);
        Application.getBus().register(adapter);
        Application.getBus().post("block");
        Application.getBus().unregister(adapter);
    }

    public void setParams() {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Width is 80% of the screen: 1080 px gives 1080 * 8 / 10 = 864.
        int wid8_10 = displaymetrics.widthPixels * 8 / 10;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemsFragmentView.btnOk.getLayoutParams();
        params.width = wid8_10;
        itemsFragmentView.btnOk.setLayoutParams(params);

        Drawable drawable = itemsFragmentView.btnOk.getBackground();
        // LightingColorFilter multiplies the background's colors by the first value and adds the
        // second.
        drawable.setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));

        // setDropDownWidth requires API 16 (Jelly Bean) or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            itemsFragmentView.spItems.setDropDownWidth(wid8_10);
            itemsFragmentView.spCategory.setDropDownWidth(wid8_10);
        }

        LinearLayout.LayoutParams paramsSpinner = (LinearLayout.LayoutParams) itemsFragmentView.spItems.getLayoutParams();
        paramsSpinner.width = wid8_10;
        paramsSpinner.gravity = Gravity.CENTER;
        itemsFragmentView.spItems.setLayoutParams(paramsSpinner);

        // lnCategory receives the same LayoutParams object as spItems, so a later change to one
        // applies to both.
        itemsFragmentView.lnCategory.setLayoutParams(paramsSpinner);

        LinearLayout.LayoutParams paramsLvItems = (LinearLayout.LayoutParams) itemsFragmentView.lvItems.getLayoutParams();
        paramsLvItems.width = wid8_10;
        paramsLvItems.gravity = Gravity.CENTER;
        itemsFragmentView.lvItems.setLayoutParams(paramsLvItems);
    }

    /**
     * Lists the file names under assets/items/<folder>. An IOException leaves the list empty.
     */
    private List<String> getAllFace(String folder) {
        String[] faces = new String[0];
        List<String> list = new ArrayList<>();
        try {
            // The list keeps the order the AssetManager returns; callers sort it when they need
            // to.
            faces = getContext().getAssets().list("items/" + folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String face : faces) {
            list.add(face);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
