/*
 * Edits one project item in one of five modes chosen by msg.getNum(): 0 tool, 1 armor, 2 food, 3
 * explosive, 4 a plain item whose icons come from the block folder. Before the view is built, the
 * event bus must deliver a ProjectItem to handleRequest and a Data to getMessage, because
 * loadControl reads both. The user picks icons or skins from bundled assets or the gallery, edits
 * food numbers and effects, or sets explosion power and fire. On save, values go into the shared
 * FoodItems and a new ProjectItem, which ItemsFragment gets (added when creating, replaced at pos
 * when editing) before the back stack pops. State is shared through static getInstance()
 * singletons of this and other fragments.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.PopupRecyclerViewAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.RecyclerViewBaseAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.TypeFamilyAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.Armor;
import co.pellevo.mcpe.addonsmaker.entity.Data;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.food.Effect;
import co.pellevo.mcpe.addonsmaker.food.Food;
import co.pellevo.mcpe.addonsmaker.food.FoodItems;
import co.pellevo.mcpe.addonsmaker.food.Items;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class ItemEditorFragment extends Fragment implements View.OnClickListener, ImageChooserListener {
    /**
     * Set in onCreate, so getInstance() returns the most recently created editor, or null before
     * any has been created.
     */
    static ItemEditorFragment itemEditorFragment;
    private String filePath;
    /**
     * Carries the mode number read by getNum() and the food label read by getTxt(); getMessage
     * stores it, and it must be non-null before onCreateView runs.
     */
    public Data msg;
    /**
     * handleRequest fills these from the incoming ProjectItem, and the save path reads them back.
     * iconChoose records which picker button was pressed ("Helmet", "Plate", "Legging", "Boot" or
     * "Skin"), and getSkinsIcon and chooseSkin depend on it.
     */
    public String name, fileName, res, face, skinChoose, icon, iconChoose;
    /**
     * The Url fields hold full image paths, set from the loaded Armor or from a gallery pick, and
     * go into the saved Armor. The Choose fields get only the file names shown in the labels,
     * copied in saveToObject.
     */
    public String txtHelmetUrl, txtPlateUrl, txtLeggingUrl, txtBootUrl, txtHelmetChoose, txtPlateChoose, txtLeggingChoose, txtBootChoose;
    /**
     * Injected in onCreate; only the premium button's purchase flow uses it.
     */
    @Inject
    IInAppBillingService inAppBillingService;
    /**
     * Root view of the most recently built picker dialog; it stays null until chooseSkin first
     * runs.
     */
    View layoutSelectSkin;
    AdView mMediumBanner;
    /**
     * pos is the row index in ItemsFragment's list that an edit replaces; type is 1 when creating
     * and 2 when editing, as the save branches show.
     */
    int pos, type;
    TextView txtHelmetIcon, txtPlateIcon, txtLeggingIcon, txtBootIcon;
    /**
     * currentTextView is the label that the next gallery image's file name is written to, and
     * onImageChosen switches on its id to decide which path field gets the image.
     */
    TextView txtName, txtSkin, currentTextView;
    EditText edtDuration, edtNutrition;
    EditText edtPower;
    LinearLayout layout_food;
    LinearLayout layout_armor;
    LinearLayout layout_TNT;
    AlertDialog skinDialog;
    Button btnChooseSkin, btnChooseEffect;
    Button btnChoosePlate, btnChooseHelmet, btnChooseLegging, btnChooseBoot;
    Switch swCauseFire;
    /**
     * Working list of effect names ticked in the effect dialog; it is replaced with an empty list
     * each time that dialog opens.
     */
    List<String> listFilter = new ArrayList<>();
    PopupRecyclerViewAdapter adapterSkin;
    RecyclerViewBaseAdapter adapterFilter;
    RecyclerView rvFilter;
    /**
     * The ProjectItem last received by handleRequest. Its skin, armor and explosion entity are
     * read when the view loads, and in explosive mode its entity is changed in place on save.
     */
    ProjectItem item;
    /**
     * Refers to the same FoodItems object ItemsFragment held when the view loaded, so food edits
     * land in that shared object.
     */
    FoodItems foodItems;
    /**
     * One validity flag per numeric field: index 0 is duration, 1 is nutrition, 2 is power. True
     * means the text parses as a double, and a save is refused while any flag is false.
     */
    boolean[] arrError = new boolean[3];
    /**
     * All flags start true, so fields that are never touched, including ones hidden in the current
     * mode, never block a save. Only after that are the watchers attached. Because onCreateView
     * calls this after loadControl, text written while loading fires no watcher.
     */
    public void checkParse(){
        for(int i=0 ; i<arrError.length ; i++){
            arrError[i] = true;
        }
        focusEditText(edtDuration,0);
        focusEditText(edtNutrition,1);
        focusEditText(edtPower,2);
    }
    /**
     * Keeps the field's original background in d so it can be restored, limits input to five
     * characters, and after every edit reparses the whole text. Any text Double.parseDouble
     * accepts, such as "12" or "1.5", clears the error; empty text or "abc" throws, so the field
     * gets a red border and its flag turns false.
     */
    public void focusEditText(final EditText ed, final int position) {
        final Drawable d = ed.getBackground();
        ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // The parsed value is discarded; only whether the call throws matters.
                    Double.parseDouble(ed.getText().toString());
                    ed.setBackgroundDrawable(d);
                    arrError[position] = true;
                }catch(Exception e){
                    ed.setBackgroundResource(R.drawable.boder_ed);
                    arrError[position] = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
    public static ItemEditorFragment getInstance() {
        return itemEditorFragment;
    }
    /**
     * Runs when a ProjectItem is posted on a bus this fragment is registered with. It copies the
     * fields the save path rebuilds from and keeps the whole object in item for later reads.
     */
    @Subscribe
    public void handleRequest(ProjectItem p) { //get Value
         item = p;
        fileName = p.getFileName();
        res = p.getRes();
        face = p.getFace();
        icon = p.getIcon();
        skinChoose = p.getSkin();
        pos = p.getPos();
        type = p.getType();
    }
    /**
     * foodType is the key that both loadFood and saveToObject switch on. In food mode it must be
     * non-null, since switching on a null String throws a NullPointerException.
     */
    @Subscribe
    public void getMessage(Data msg) {
        this.msg = msg;
        foodType = msg.getTxt();
    }

    /**
     * Registers this editor as the static instance, injects the billing service through the
     * application's component, and locks AddonFragment's pager and hides its tabs while the editor
     * is shown; onDestroyView undoes the last two.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemEditorFragment = this;
        ((Application) getActivity().getApplication()).getGeneralComponent().Inject(this);
        AddonFragment.getInstance().viewPager.setSwipeable(false);
        AddonFragment.getInstance().tabLayout.setVisibility(View.GONE);
    }

    /**
     * The order matters: views are bound and filled by loadControl first, and checkParse runs last
     * so its watchers do not react to the values just loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_editor, container, false);
        butterknife.ButterKnife.bind(this, view);
        loadControl(view);
        loadMediumBanner(view);
        checkParse();
        return view;
    }
    /**
     * Builds an ad request that carries the mediation adapter's extras (choices icon not
     * expandable) and a fixed test device id, starts loading it, then sets visibility from the
     * premium flag.
     */
    protected void loadMediumBanner(View view) {
        mMediumBanner = (AdView) view.findViewById(R.id.adViewMediumBanner);

        final Bundle extras = new FacebookAdapter.FacebookExtrasBundleBuilder().setNativeAdChoicesIconExpandable(false).build();
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F55C07DF645F1527FEA9AC0C0B1C08CE")
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();
        mMediumBanner.loadAd(adRequest);
        showMediumBannerAds();
    }
    /**
     * Visibility follows Const.isPremium at the time of the call; the ad is loaded either way.
     */
    public void showMediumBannerAds() {
        if (!Const.isPremium)
            mMediumBanner.setVisibility(View.VISIBLE);
        else
            mMediumBanner.setVisibility(View.GONE);

    }
    /**
     * Gives each of the five hint buttons its own explanatory dialog text from string resources.
     */
    private void loadHint(View view){
        loadHintComponent((ImageButton) view.findViewById(R.id.hintItemPower), getString(R.string.hint_item_power));
        loadHintComponent((ImageButton) view.findViewById(R.id.hintItemCauseFire), getString(R.string.hint_item_causefire));
        loadHintComponent((ImageButton) view.findViewById(R.id.hintItemDuration), getString(R.string.hint_item_duration));
        loadHintComponent((ImageButton) view.findViewById(R.id.hintItemNutrition), getString(R.string.hint_item_nutrition));
        loadHintComponent((ImageButton) view.findViewById(R.id.hintItemEffect), getString(R.string.hint_item_effect));
    }
    /**
     * The dialog cannot be cancelled by back or an outside tap, so the OK button, which dismisses
     * it, is the only way out. It is built on MainActivity's static instance rather than this
     * fragment's activity.
     */
    private void loadHintComponent(ImageButton ib, final String hintMessage){
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(MainActivity.getInstance())
                        .content(hintMessage)
                        .positiveText("OK")
                        .cancelable(false)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                dialog.dismiss();
                                super.onPositive(dialog);
                            }
                        }).show();
            }
        });
    }
    /**
     * Looks up every view, wires the six picker buttons to this fragment's onClick, then shows at
     * most one of the food, armor and explosive sections for the current mode and fills it. A mode
     * number outside 0 to 4 matches no case and leaves section visibility as the layout defines
     * it.
     */
    private void loadControl(View view) {
        loadHint(view);
        // Takes ItemsFragment's current FoodItems reference, so ItemsFragment must already exist.
        foodItems = ItemsFragment.getInstance().foodItems;
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);
        txtName = ButterKnife.findById(view, R.id.txtName);
        txtSkin = ButterKnife.findById(view, R.id.txtSkinName);
        txtHelmetIcon = ButterKnife.findById(view, R.id.txtHelmetIcon);
        txtPlateIcon = ButterKnife.findById(view, R.id.txtPlateIcon);
        txtLeggingIcon = ButterKnife.findById(view, R.id.txtLeggingIcon);
        txtBootIcon = ButterKnife.findById(view, R.id.txtBootIcon);
        edtDuration = ButterKnife.findById(view, R.id.edtDuration);
        edtNutrition = ButterKnife.findById(view, R.id.edtNutrition);
        edtPower = ButterKnife.findById(view, R.id.edtPower);
        swCauseFire = ButterKnife.findById(view, R.id.swCauseFire);
        btnChooseEffect = ButterKnife.findById(view, R.id.btnChooseEffect);
        btnChooseSkin = ButterKnife.findById(view, R.id.btnChooseSkin);
        btnChooseHelmet = ButterKnife.findById(view, R.id.btnChooseHelmet);
        btnChoosePlate = ButterKnife.findById(view, R.id.btnChoosePlate);
        btnChooseLegging = ButterKnife.findById(view, R.id.btnChooseLegging);
        btnChooseBoot = ButterKnife.findById(view, R.id.btnChooseBoot);
        btnChooseSkin.setOnClickListener(this);
        btnChooseEffect.setOnClickListener(this);
        btnChooseHelmet.setOnClickListener(this);
        btnChoosePlate.setOnClickListener(this);
        btnChooseLegging.setOnClickListener(this);
        btnChooseBoot.setOnClickListener(this);

        layout_food = ButterKnife.findById(view, R.id.layout_food);
        layout_armor = ButterKnife.findById(view, R.id.layout_item_editor_armor);
        layout_TNT = ButterKnife.findById(view, R.id.layout_explode);
        rvFilter = ButterKnife.findById(view, R.id.rvFilter);
        // Shows the file name by default; armor mode replaces it with the name plus " Armor".
        txtName.setText(fileName);
        switch (msg.getNum()) {
            case 0://Tool
                layout_food.setVisibility(View.GONE);
                layout_armor.setVisibility(View.GONE);
                layout_TNT.setVisibility(View.GONE);
                // Shows only the last path segment; for example "food/apple.png" shows
                // "apple.png", and a path without "/" is shown whole.
                if (item.getSkin() != null)
                    txtSkin.setText(item.getSkin().split("/")[item.getSkin().split("/").length - 1]);
                break;
            case 1://Armor
                txtName.setText(fileName + " Armor");
                // When editing existing armor, its paths are loaded into the fields the save path
                // writes back, and armor keeps the object for the type 2 save. With no armor, the
                // fields keep whatever they held.
                if (item.getArmor() != null) {
                    armor = item.getArmor();
                    skinChoose = armor.getArmorSkin();
                    txtHelmetUrl = armor.getHelmetIcon();
                    txtPlateUrl = armor.getPlateIcon();
                    txtLeggingUrl = armor.getLeggingIcon();
                    txtBootUrl = armor.getBootIcon();
                    if (skinChoose != null)
                        txtSkin.setText(skinChoose.split("/")[skinChoose.split("/").length - 1]);
                    if (txtHelmetUrl != null)
                        txtHelmetIcon.setText(txtHelmetUrl.split("/")[txtHelmetUrl.split("/").length - 1]);
                    if (txtPlateUrl != null)
                        txtPlateIcon.setText(txtPlateUrl.split("/")[txtPlateUrl.split("/").length - 1]);
                    if (txtLeggingUrl != null)
                        txtLeggingIcon.setText(txtLeggingUrl.split("/")[txtLeggingUrl.split("/").length - 1]);
                    if (txtBootUrl != null)
                        txtBootIcon.setText(txtBootUrl.split("/")[txtBootUrl.split("/").length - 1]);
                }
                layout_food.setVisibility(View.GONE);
                layout_TNT.setVisibility(View.GONE);
                layout_armor.setVisibility(View.VISIBLE);
                break;
            case 2://Food
                layout_food.setVisibility(View.VISIBLE);
                layout_armor.setVisibility(View.GONE);
                layout_TNT.setVisibility(View.GONE);
                // Fills the duration, nutrition and effect strip from the vanilla food entry named
                // by foodType.
                loadFood();
                if (item.getSkin() != null)
                    txtSkin.setText(item.getSkin().split("/")[item.getSkin().split("/").length - 1]);
                break;
            case 3://TNT
                layout_TNT.setVisibility(View.VISIBLE);
                layout_food.setVisibility(View.GONE);
                layout_armor.setVisibility(View.GONE);
                // String concatenation turns the stored power into editable text. This and the
                // next line assume the item already has an entity with components and an explode
                // part.
                edtPower.setText(item.getEntitys().getEntity().getComponents().getExplode().getPower() + "");
                swCauseFire.setChecked(item.getEntitys().getEntity().getComponents().getExplode().isCausesFire());
                break;
            // Like the tool mode, shows no extra section; it differs only in which asset folder
            // getSkinsIcon lists.
            case 4:
                layout_food.setVisibility(View.GONE);
                layout_armor.setVisibility(View.GONE);
                layout_TNT.setVisibility(View.GONE);
                if (item.getSkin() != null)
                    txtSkin.setText(item.getSkin().split("/")[item.getSkin().split("/").length - 1]);
                break;
        }
    }

    /**
     * Shows the effect names as one horizontal row in a single-row grid.
     */
    private void setAdapterFilter(String[] arrFilter) {
        adapterFilter = new RecyclerViewBaseAdapter(getActivity(), arrFilter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rvFilter.setLayoutManager(gridLayoutManager);
        rvFilter.setAdapter(adapterFilter);
    }

    /**
     * Effect names in display form, such as "Night Vision". It stays null until a food with
     * effects is loaded or the effect dialog's OK is pressed, and saveEffectList converts it back
     * to stored names.
     */
    String[] arrFilter;

    /**
     * Turns each stored name such as "night_vision" into "night vision" and then "Night Vision".
     * When the food has no effect list, arrFilter and the strip keep their previous contents.
     */
    private void setFoodEffect(Food f) {
        if (f.getEffects() != null) {
            arrFilter = new String[f.getEffects().size()];
            for(int i =0 ; i < f.getEffects().size() ; i++){
                arrFilter[i] = upperFirstWord(f.getEffects().get(i).getName().replace("_", " "));
            }
            setAdapterFilter(arrFilter);
        }
    }

    /**
     * foodType comes from msg.getTxt(); food is the entry last shown by loadFood; items is the
     * FoodItems container it was read from.
     */
    String foodType;
    Food food;
    Items items;

    /**
     * Each case does the same three steps for one food label: show its use duration, show its
     * nutrition, and show its effects. Both values are converted with toString(), so both must be
     * non-null. A label with no case leaves both fields blank and arrFilter unchanged.
     */
    private void loadFood() {
        items = foodItems.getItems();
        switch (foodType) {
            //Food
            case "Apple":
                edtDuration.setText(items.getApple().getUseDuration().toString());
                food = items.getApple().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Golden Apple":
                edtDuration.setText(items.getGoldenApple().getUseDuration().toString());
                food = items.getGoldenApple().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Beef Cooked":
                edtDuration.setText(items.getCookedBeef().getUseDuration().toString());
                food = items.getCookedBeef().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Beef":
                edtDuration.setText(items.getBeef().getUseDuration().toString());
                food = items.getBeef().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Beetroot":
                edtDuration.setText(items.getBeetroot().getUseDuration().toString());
                food = items.getBeetroot().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Beetroot Soup":
                edtDuration.setText(items.getBeetrootSoup().getUseDuration().toString());
                food = items.getBeetrootSoup().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Bread":
                edtDuration.setText(items.getBread().getUseDuration().toString());
                food = items.getBread().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Carrot":
                edtDuration.setText(items.getCarrot().getUseDuration().toString());
                food = items.getCarrot().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Carrot Golden":
                edtDuration.setText(items.getGoldenCarrot().getUseDuration().toString());
                food = items.getGoldenCarrot().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Cooked Chicken":
                edtDuration.setText(items.getCookedChicken().getUseDuration().toString());
                food = items.getCookedChicken().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Chicken":
                edtDuration.setText(items.getChicken().getUseDuration().toString());
                food = items.getChicken().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Cookie":
                edtDuration.setText(items.getCookie().getUseDuration().toString());
                food = items.getCookie().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Fish Clown":
                edtDuration.setText(items.getClownfish().getUseDuration().toString());
                food = items.getClownfish().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Fish Cooked":
                edtDuration.setText(items.getCookedFish().getUseDuration().toString());
                food = items.getCookedFish().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Puffer Fish":
                edtDuration.setText(items.getPufferfish().getUseDuration().toString());
                food = items.getPufferfish().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Fish":
                edtDuration.setText(items.getFish().getUseDuration().toString());
                food = items.getFish().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Cooked Salmon":
                edtDuration.setText(items.getCookedSalmon().getUseDuration().toString());
                food = items.getCookedSalmon().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Salmon":
                edtDuration.setText(items.getSalmon().getUseDuration().toString());
                food = items.getSalmon().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Melon":
                edtDuration.setText(items.getMelon().getUseDuration().toString());
                food = items.getMelon().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Mushroom Stew":
                edtDuration.setText(items.getMushroomStew().getUseDuration().toString());
                food = items.getMushroomStew().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Mutton Cooked":
                edtDuration.setText(items.getMuttonCooked().getUseDuration().toString());
                food = items.getMuttonCooked().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Mutton Raw":
                edtDuration.setText(items.getMuttonRaw().getUseDuration().toString());
                food = items.getMuttonRaw().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Porkchop Cooked":
                edtDuration.setText(items.getCookedPorkchop().getUseDuration().toString());
                food = items.getCookedPorkchop().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Porkchop":
                edtDuration.setText(items.getPorkchop().getUseDuration().toString());
                food = items.getPorkchop().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Potato":
                edtDuration.setText(items.getPotato().getUseDuration().toString());
                food = items.getPotato().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Potato Baked":
                edtDuration.setText(items.getBakedPotato().getUseDuration().toString());
                food = items.getBakedPotato().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Potato Poisonous":
                edtDuration.setText(items.getPoisonousPotato().getUseDuration().toString());
                food = items.getPoisonousPotato().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Pumpkin Pie":
                edtDuration.setText(items.getPumpkinPie().getUseDuration().toString());
                food = items.getPumpkinPie().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Rabbit Cooked":
                edtDuration.setText(items.getCookedRabbit().getUseDuration().toString());
                food = items.getCookedRabbit().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Rabbit":
                edtDuration.setText(items.getRabbit().getUseDuration().toString());
                food = items.getRabbit().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Rabbit Stew":
                edtDuration.setText(items.getRabbitStew().getUseDuration().toString());
                food = items.getRabbitStew().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Rotten Flesh":
                edtDuration.setText(items.getRottenFlesh().getUseDuration().toString());
                food = items.getRottenFlesh().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
            case "Spider Eye":
                edtDuration.setText(items.getSpiderEye().getUseDuration().toString());
                food = items.getSpiderEye().getFood();
                edtNutrition.setText(food.getNutrition().toString());
                setFoodEffect(food);
                break;
        }
    }

    /**
     * The Armor loaded from the edited item in loadControl; the type 2 save updates this same
     * object.
     */
    Armor armor;
    /**
     * Rebuilds the effect list from the names on screen, so the amplifier, chance and duration
     * stored before are not kept: every effect gets amplifier 1, chance 1.0 and duration 60. A
     * null or empty arrFilter returns null, which clears the food's effects. Each call makes a new
     * list.
     */
    private List<Effect> saveEffectList() {
        List<Effect> effects;
        if (arrFilter != null && arrFilter.length > 0) {
            effects = new ArrayList<>();
            for (String filterName : arrFilter) {
                Effect effect = new Effect();
                effect.setAmplifier(1);
                effect.setChance(1.0);
                effect.setDuration(60);
                // Reverses the display form: "Night Vision" becomes "night vision" and then
                // "night_vision".
                effect.setName(filterName.toLowerCase().replace(" ","_"));
                effects.add(effect);
            }
        } else {
            effects = null;
        }
        return effects;
    }
    /**
     * Writes the edited fields into the shared model for the current mode (msg.getNum()). It
     * returns false only when a food field is blank or not a whole number; every other path
     * returns true. In case 2 every branch returns or breaks, so control never falls into case 3.
     */
    private boolean saveToObject() {
        switch (msg.getNum()) {
            case 1:
                // Stores the file names shown in the four icon labels; the saved Armor itself
                // takes the full paths from the Url fields.
                txtHelmetChoose = txtHelmetIcon.getText().toString();
                txtPlateChoose = txtPlateIcon.getText().toString();
                txtLeggingChoose = txtLeggingIcon.getText().toString();
                txtBootChoose = txtBootIcon.getText().toString();
                break;
            case 2:
                // Reads the container again so the writes below go to its current Items object.
                items = foodItems.getItems();
                Integer duration, nutrition;
                // trim() makes a field holding only spaces count as blank. The first blank field
                // gets focus, and the method returns false before anything is parsed or written.
                if (edtDuration.getText().toString().trim().equals("")) {
                    Utils.showMessage(getActivity(), "Do not missing this field !!!");
                    edtDuration.requestFocus();
                    return false;
                } else {
                    if (edtNutrition.getText().toString().trim().equals("")) {
                        Utils.showMessage(getActivity(), "Do not missing this field !!!");
                        edtNutrition.requestFocus();
                        return false;
                    } else {
                        try {
                            // Integer.parseInt gets the untrimmed text, so a value with a leading
                            // or trailing space passes the blank check but throws here and returns
                            // false.
                            duration = Integer.parseInt(edtDuration.getText().toString());
                            nutrition = Integer.parseInt(edtNutrition.getText().toString());
                        } catch (NumberFormatException e) {
                            // Both are whole numbers; a decimal such as "1.5" is refused.
                            Toast.makeText(getActivity(),"Number Format Error !!!",Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // Maps the label to an index, and the second switch maps the index to
                        // setters. An unknown label keeps -1, which matches no case, so nothing is
                        // written, yet items is still stored back and the method returns true.
                        int foodCase = -1;
                        switch (foodType){
                            case "Apple": foodCase = 0; break;
                            case "Golden Apple": foodCase = 1; break;
                            case "Beef Cooked": foodCase = 2; break;
                            case "Beef": foodCase = 3; break;
                            case "Beetroot": foodCase = 4; break;
                            case "Beetroot Soup": foodCase = 5; break;
                            case "Bread": foodCase = 6; break;
                            case "Carrot": foodCase = 7; break;
                            case "Carrot Golden": foodCase = 8; break;
                            case "Cooked Chicken": foodCase = 9; break;
                            case "Chicken": foodCase = 10; break;
                            case "Cookie": foodCase = 11; break;
                            case "Fish Clown": foodCase = 12; break;
                            case "Fish Cooked": foodCase = 13; break;
                            case "Puffer Fish": foodCase = 14; break;
                            case "Fish": foodCase = 15; break;
                            case "Cooked Salmon": foodCase = 16; break;
                            case "Salmon": foodCase = 17; break;
                            case "Melon": foodCase = 18; break;
                            case "Mushroom Stew": foodCase = 19; break;
                            case "Mutton Cooked": foodCase = 20; break;
                            case "Mutton Raw": foodCase = 21; break;
                            case "Porkchop Cooked": foodCase = 22; break;
                            case "Porkchop": foodCase = 23; break;
                            case "Potato": foodCase = 24; break;
                            case "Potato Baked": foodCase = 25; break;
                            case "Potato Poisonous": foodCase = 26; break;
                            case "Pumpkin Pie": foodCase = 27; break;
                            case "Rabbit Cooked": foodCase = 28; break;
                            case "Rabbit": foodCase = 29; break;
                            case "Rabbit Stew": foodCase = 30; break;
                            case "Rotten Flesh": foodCase = 31; break;
                            case "Spider Eye": foodCase = 32; break;
                        }
                        // Each case writes duration, nutrition and a freshly built effect list
                        // into the matching vanilla food entry.
                        switch (foodCase){
                            case 0://Apple
                                items.getApple().setUseDuration(duration);
                                items.getApple().getFood().setNutrition(nutrition);
                                items.getApple().getFood().setEffects(saveEffectList());
                                break;
                            case 1://Golden Apple
                                items.getGoldenApple().setUseDuration(duration);
                                items.getGoldenApple().getFood().setNutrition(nutrition);
                                items.getGoldenApple().getFood().setEffects(saveEffectList());
                                break;
                            case 2://Beef Cooked
                                items.getCookedBeef().setUseDuration(duration);
                                items.getCookedBeef().getFood().setNutrition(nutrition);
                                items.getCookedBeef().getFood().setEffects(saveEffectList());
                                break;
                            case 3://Beef Raw
                                items.getBeef().setUseDuration(duration);
                                items.getBeef().getFood().setNutrition(nutrition);
                                items.getBeef().getFood().setEffects(saveEffectList());
                                break;
                            case 4://Beetroot
                                items.getBeetroot().setUseDuration(duration);
                                items.getBeetroot().getFood().setNutrition(nutrition);
                                items.getBeetroot().getFood().setEffects(saveEffectList());
                                break;
                            case 5://Beetroot Soup
                                items.getBeetrootSoup().setUseDuration(duration);
                                items.getBeetrootSoup().getFood().setNutrition(nutrition);
                                items.getBeetrootSoup().getFood().setEffects(saveEffectList());
                                break;
                            case 6://Bread
                                items.getBread().setUseDuration(duration);
                                items.getBread().getFood().setNutrition(nutrition);
                                items.getBread().getFood().setEffects(saveEffectList());
                                break;
                            case 7://Carrot
                                items.getCarrot().setUseDuration(duration);
                                items.getCarrot().getFood().setNutrition(nutrition);
                                items.getCarrot().getFood().setEffects(saveEffectList());
                                break;
                            case 8://Carrot Golden
                                items.getGoldenCarrot().setUseDuration(duration);
                                items.getGoldenCarrot().getFood().setNutrition(nutrition);
                                items.getGoldenCarrot().getFood().setEffects(saveEffectList());
                                break;
                            case 9://Chicken Cooked
                                items.getCookedChicken().setUseDuration(duration);
                                items.getCookedChicken().getFood().setNutrition(nutrition);
                                items.getCookedChicken().getFood().setEffects(saveEffectList());
                                break;
                            case 10://Chicken Raw
                                items.getChicken().setUseDuration(duration);
                                items.getChicken().getFood().setNutrition(nutrition);
                                items.getChicken().getFood().setEffects(saveEffectList());
                                break;
                            case 11://Cookie
                                items.getCookie().setUseDuration(duration);
                                items.getCookie().getFood().setNutrition(nutrition);
                                items.getCookie().getFood().setEffects(saveEffectList());
                                break;
                            case 12://Clownfish
                                items.getClownfish().setUseDuration(duration);
                                items.getClownfish().getFood().setNutrition(nutrition);
                                items.getClownfish().getFood().setEffects(saveEffectList());
                                break;
                            case 13://Fish Cooked
                                items.getCookedFish().setUseDuration(duration);
                                items.getCookedFish().getFood().setNutrition(nutrition);
                                items.getCookedFish().getFood().setEffects(saveEffectList());
                                break;
                            case 14://Pufferfish
                                items.getPufferfish().setUseDuration(duration);
                                items.getPufferfish().getFood().setNutrition(nutrition);
                                items.getPufferfish().getFood().setEffects(saveEffectList());
                                break;
                            case 15://Fish Raw
                                items.getFish().setUseDuration(duration);
                                items.getFish().getFood().setNutrition(nutrition);
                                items.getFish().getFood().setEffects(saveEffectList());
                                break;
                            case 16://Salmon Cooked
                                items.getCookedSalmon().setUseDuration(duration);
                                items.getCookedSalmon().getFood().setNutrition(nutrition);
                                items.getCookedSalmon().getFood().setEffects(saveEffectList());
                                break;
                            case 17://Salmon
                                items.getSalmon().setUseDuration(duration);
                                items.getSalmon().getFood().setNutrition(nutrition);
                                items.getSalmon().getFood().setEffects(saveEffectList());
                                break;
                            case 18://Melon
                                items.getMelon().setUseDuration(duration);
                                items.getMelon().getFood().setNutrition(nutrition);
                                items.getMelon().getFood().setEffects(saveEffectList());
                                break;
                            case 19://Mushroom Stew
                                items.getMushroomStew().setUseDuration(duration);
                                items.getMushroomStew().getFood().setNutrition(nutrition);
                                items.getMushroomStew().getFood().setEffects(saveEffectList());
                                break;
                            case 20://Mutton Cooked
                                items.getMuttonCooked().setUseDuration(duration);
                                items.getMuttonCooked().getFood().setNutrition(nutrition);
                                items.getMuttonCooked().getFood().setEffects(saveEffectList());
                                break;
                            case 21://Mutton Raw
                                items.getMuttonRaw().setUseDuration(duration);
                                items.getMuttonRaw().getFood().setNutrition(nutrition);
                                items.getMuttonRaw().getFood().setEffects(saveEffectList());
                                break;
                            case 22://Porkchop Cooked
                                items.getCookedPorkchop().setUseDuration(duration);
                                items.getCookedPorkchop().getFood().setNutrition(nutrition);
                                items.getCookedPorkchop().getFood().setEffects(saveEffectList());
                                break;
                            case 23://Porkchop Raw
                                items.getPorkchop().setUseDuration(duration);
                                items.getPorkchop().getFood().setNutrition(nutrition);
                                items.getPorkchop().getFood().setEffects(saveEffectList());
                                break;
                            case 24://Potato
                                items.getPotato().setUseDuration(duration);
                                items.getPotato().getFood().setNutrition(nutrition);
                                items.getPotato().getFood().setEffects(saveEffectList());
                                break;
                            case 25://Potato Baked
                                items.getBakedPotato().setUseDuration(duration);
                                items.getBakedPotato().getFood().setNutrition(nutrition);
                                items.getBakedPotato().getFood().setEffects(saveEffectList());
                                break;
                            case 26://Poisonous Potato
                                items.getPoisonousPotato().setUseDuration(duration);
                                items.getPoisonousPotato().getFood().setNutrition(nutrition);
                                items.getPoisonousPotato().getFood().setEffects(saveEffectList());
                                break;
                            case 27://Pumpkin Pie
                                items.getPumpkinPie().setUseDuration(duration);
                                items.getPumpkinPie().getFood().setNutrition(nutrition);
                                items.getPumpkinPie().getFood().setEffects(saveEffectList());
                                break;
                            case 28://Cooked Rabbit
                                items.getCookedRabbit().setUseDuration(duration);
                                items.getCookedRabbit().getFood().setNutrition(nutrition);
                                items.getCookedRabbit().getFood().setEffects(saveEffectList());
                                break;
                            case 29://Rabbit Raw
                                items.getRabbit().setUseDuration(duration);
                                items.getRabbit().getFood().setNutrition(nutrition);
                                items.getRabbit().getFood().setEffects(saveEffectList());
                                break;
                            case 30://Rabbit Stew
                                items.getRabbitStew().setUseDuration(duration);
                                items.getRabbitStew().getFood().setNutrition(nutrition);
                                items.getRabbitStew().getFood().setEffects(saveEffectList());
                                break;
                            case 31://Rotten Flesh
                                items.getRottenFlesh().setUseDuration(duration);
                                items.getRottenFlesh().getFood().setNutrition(nutrition);
                                items.getRottenFlesh().getFood().setEffects(saveEffectList());
                                break;
                            case 32://Spider Eye
                                items.getSpiderEye().setUseDuration(duration);
                                items.getSpiderEye().getFood().setNutrition(nutrition);
                                items.getSpiderEye().getFood().setEffects(saveEffectList());
                                break;
                        }
                        // Stores the edited Items back into the shared container.
                        foodItems.setItems(items);
                        break;
                    }
                }
            case 3:
                // Explosive mode writes straight into the edited item's entity: fire from the
                // switch, then power from the text field.
                item.getEntitys().getEntity().getComponents().getExplode().setCausesFire(swCauseFire.isChecked());
                try {
                    item.getEntitys().getEntity().getComponents().getExplode().setPower(Double.parseDouble(edtPower.getText().toString()));
                } catch (NumberFormatException numberFormatException) {
                    // Text that Double.parseDouble rejects, including empty text, sets the power
                    // to 4.0.
                    item.getEntitys().getEntity().getComponents().getExplode().setPower(4.0);
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {//Option menu
        menu.clear();
        inflater.inflate(R.menu.menu_editor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            //Checking Error
            boolean error = false;
            // Stops at the first false flag; one invalid numeric field is enough to refuse the
            // save.
            for (int i=0;i<arrError.length;i++){
                if(arrError[i] == false) {
                    error = true;
                    break;
                }
            }
            if(!error){
                if(saveToObject()){
                    // Writes the edited FoodItems back to ItemsFragment.
                    ItemsFragment.getInstance().foodItems = foodItems;
                    // Rebuilt from the values copied in handleRequest. The skin is skinChoose,
                    // which a gallery pick replaces only for the skin label and only when the
                    // image is within the size limit.
                    ProjectItem projectItem = new ProjectItem(res, face, icon, fileName);
                    projectItem.setSkin(skinChoose);
                    projectItem.setPos(pos);

                    if (msg.getNum() == 1) {
                        // Creating builds a new Armor from the current paths. Editing reuses the
                        // object loaded in loadControl, so the Armor the previous item holds is
                        // changed in place as well.
                        if (type == 1) {
                            Armor a = new Armor();
                            a.setType(fileName);
                            a.setArmorSkin(skinChoose);
                            a.setHelmetIcon(txtHelmetUrl);
                            a.setPlateIcon(txtPlateUrl);
                            a.setLeggingIcon(txtLeggingUrl);
                            a.setBootIcon(txtBootUrl);
                            projectItem.setArmor(a);
                        } else if (type == 2) {
                            armor.setType(fileName);
                            armor.setArmorSkin(skinChoose);
                            armor.setHelmetIcon(txtHelmetUrl);
                            armor.setPlateIcon(txtPlateUrl);
                            armor.setLeggingIcon(txtLeggingUrl);
                            armor.setBootIcon(txtBootUrl);
                            projectItem.setArmor(armor);
                        }
                    } else if (msg.getNum() == 3) {
                        // Reuses the entity object that saveToObject has already updated with
                        // power and fire.
                        projectItem.setEntitys(this.item.getEntitys());
                    }
                    // Puts the same food data on the project held by HomeFragment.
                    HomeFragment.getInstance().project.setFoodItems(foodItems);

                    // Appends the new item, then sets the list view's height to row count times
                    // 50dp in pixels (for example four rows give 200dp) so every row is laid out.
                    // ItemsFragment is registered just before the post so it receives the item.
                    if (type == 1) { //Create
                        projectItem.setType(1);
                        projectItem.setMsg(msg);
                        ItemsFragment.getInstance().itemsEditorList.add(projectItem);
                        ViewGroup.LayoutParams params = ItemsFragment.getInstance().itemsFragmentView.lvItems.getLayoutParams();
                        params.height = (int) (ItemsFragment.getInstance().editorAdapter.getCount() * Convert.convertDpToPixel(50));
                        ItemsFragment.getInstance().itemsFragmentView.lvItems.setLayoutParams(params);
                        Application.getBus().register(ItemsFragment.getInstance());
                        Application.getBus().post(projectItem);
                    } else { //Edit
                        // Replaces the row at pos and refreshes the adapter; pos must be a valid
                        // index in that list.
                        projectItem.setType(2);
                        projectItem.setMsg(msg);
                        ItemsFragment.getInstance().itemsEditorList.set(pos, projectItem);
                        ItemsFragment.getInstance().editorAdapter.notifyDataSetChanged();
                        Application.getBus().register(ItemsFragment.getInstance());
                        Application.getBus().post(projectItem);
                    }
                    // Pops the editor before the ad, so the ad appears over the items screen.
                    goBack();

                    // For non-premium users, a loaded interstitial is shown; otherwise a new one
                    // is requested for a later save.
                    if(!Const.isPremium)
                    {
                        if (MainActivity.mInterstitialAd.isLoaded()) {
                            MainActivity.mInterstitialAd.show();
                        } else {
                            MainActivity.getInstance().requestInterstitialAds();
                        }
                    }
                }
            }else{
                // Reached when any numeric field was left unparseable; nothing is saved.
                Toast.makeText(getActivity(),"Number Format Error !!!",Toast.LENGTH_SHORT).show();
            }
        }
        // Every menu item, the handled save included, also goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Pops the top back-stack entry and restores the app name as the activity title.
     */
    public void goBack(){
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().setTitle(getResources().getString(R.string.app_name));
    }

    @Override
    public void onDestroyView() {
        AddonFragment.getInstance().viewPager.setSwipeable(true);
        AddonFragment.getInstance().tabLayout.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }

    /**
     * Reapplies the premium button's visibility in the most recently built picker and redraws its
     * rows. Any exception is printed and ignored, such as when no picker has been built yet and
     * layoutSelectSkin is null.
     */
    public void hidePremiumButton() {
        try {
            if (Const.isPremium) {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.GONE);
            } else {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.VISIBLE);
            }
            if (adapterSkin != null)
                adapterSkin.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a picker over iconList, the asset-relative paths from getSkinsIcon. The
     * adapter is given the dialog and the target label so it can handle a grid choice itself,
     * while the custom button routes through the gallery and onImageChosen.
     */
    private void chooseSkin(final TextView txtSkin, ArrayList<String> iconList) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        layoutSelectSkin = View.inflate(getContext(), R.layout.layout_choose_skin, null);
        b.setView(layoutSelectSkin);

        RecyclerView rvSkin = ButterKnife.findById(layoutSelectSkin, R.id.rvSkin);
        Button btnCustomSkin = ButterKnife.findById(layoutSelectSkin, R.id.btnCustom);
        Button btnPremiumSkin = ButterKnife.findById(layoutSelectSkin, R.id.btnPremium);

        if (Const.isPremium)
            btnPremiumSkin.setVisibility(View.GONE);
        else
            btnPremiumSkin.setVisibility(View.VISIBLE);

        // Checks connectivity, then asks for confirmation. The "next" button starts a purchase of
        // the "premium" product through the injected billing service, and any failure there is
        // printed and ignored.
        btnPremiumSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnline(getActivity())) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.billing_dialog_message))
                            .setCancelable(true)
                            .setNegativeButton(getString(R.string.billing_button_next), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //call in-app purchase
                                    try {
                                        inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNeutralButton(getString(R.string.billing_button_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                } else {
                    Utils.showMessage(getActivity(), getString(R.string.misc_connection_error));
                }
            }
        });
        // Tints the premium and custom buttons with the same lighting filter.
        btnPremiumSkin.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
        btnCustomSkin.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
        // Remembers which label this picker serves, so onImageChosen writes the file name and path
        // into the right place.
        btnCustomSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take image from custom storage function
                currentTextView = txtSkin;
                chooseImage();
            }
        });
        skinDialog = b.create();

        // Armor skins get a two-column grid with the custom-skin label; every other picker uses
        // four columns and the custom-icon label. iconChoose is read through the static instance,
        // which is this fragment when it is the latest one created.
        if (msg.getNum() == 1 && getInstance().iconChoose.equals("Skin"))
            rvSkin.setLayoutManager(new GridLayoutManager(getContext(), 2));
        else {
            btnCustomSkin.setText(R.string.button_custom_icon_label);
            rvSkin.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        rvSkin.setHasFixedSize(true);
        adapterSkin = new PopupRecyclerViewAdapter(getContext(), skinDialog, txtSkin, iconList);
        // Registering only around the post gives the adapter the current Data; any other Data
        // subscriber on the bus receives the same post.
        Application.getBus().register(adapterSkin);
        Application.getBus().post(msg);
        Application.getBus().unregister(adapterSkin);
        rvSkin.setAdapter(adapterSkin);
        skinDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChooseHelmet:
                iconChoose = "Helmet";
                chooseSkin(txtHelmetIcon, new ArrayList<>(getSkinsIcon(msg.getNum())));
                break;
            case R.id.btnChoosePlate:
                iconChoose = "Plate";
                chooseSkin(txtPlateIcon, new ArrayList<>(getSkinsIcon(msg.getNum())));
                break;
            case R.id.btnChooseLegging:
                iconChoose = "Legging";
                chooseSkin(txtLeggingIcon, new ArrayList<>(getSkinsIcon(msg.getNum())));
                break;
            case R.id.btnChooseBoot:
                iconChoose = "Boot";
                chooseSkin(txtBootIcon, new ArrayList<>(getSkinsIcon(msg.getNum())));
                break;
            case R.id.btnChooseSkin:
                iconChoose = "Skin";
                chooseSkin(txtSkin, new ArrayList<>(getSkinsIcon(msg.getNum())));
                break;
            case R.id.btnChooseEffect:
                // Opens a multi-select dialog of all known effects, with the current ones ticked;
                // only OK changes arrFilter.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                View dialog_layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                alertDialog.setView(dialog_layout);
                // Starts empty; the pre-tick loop below refills it from arrFilter.
                listFilter = new ArrayList<>();
                final GridView gvFamilyType;
                final Button btnOK, btnCancel;
                gvFamilyType = (GridView) dialog_layout.findViewById(R.id.gvFamilyType);
                btnOK = (Button) dialog_layout.findViewById(R.id.btnOK);
                btnCancel = (Button) dialog_layout.findViewById(R.id.btnCancel);
                btnOK.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                // Arrays.asList returns a list backed by typeFamily, so editText's set calls and
                // the sort also rewrite and reorder typeFamily. That keeps typeFamily[position] in
                // the click listener in step with the grid's sorted, display-form rows.
                final String[] typeFamily = getActivity().getResources().getStringArray(R.array.effects);
                List<String> typeList;
                typeList = Arrays.asList(typeFamily);
                Collections.sort(editText(typeList));

                TypeFamilyAdapter typeFamilyAdapter = new TypeFamilyAdapter(typeList, getActivity());
                gvFamilyType.setAdapter(typeFamilyAdapter);
                gvFamilyType.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                // This is the grid's own checked-state array. The grid toggles a position's state
                // before calling the item listener, so get(position) there reports the new state.
                final SparseBooleanArray checked = gvFamilyType.getCheckedItemPositions();
                // Ticks each current effect whose display name exactly equals a grid row. The
                // names must match upperFirstWord's output, and a name that appears twice in
                // arrFilter is added to listFilter twice.
                if (arrFilter != null) {
                    for (String name : arrFilter) {
                        for (int i = 0 ; i < typeList.size() ; i++) {
                            if (name.equals(typeList.get(i))) {
                                gvFamilyType.setItemChecked(i, true);
                                listFilter.add(typeList.get(i));
                            }
                        }
                    }

                }
                // Keeps listFilter in step with the ticks: adds on check, and on uncheck removes
                // the first equal entry.
                gvFamilyType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (checked.get(position)) {
                            listFilter.add(typeFamily[position]);
                        } else
                            listFilter.remove(typeFamily[position]);

                    }
                });
                // Copies the selection in the order it was ticked into a new arrFilter and
                // rebuilds the strip the same way setAdapterFilter does. Cancel leaves arrFilter
                // as it was.
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arrFilter = new String[listFilter.size()];
                        for(int i = 0 ; i < listFilter.size() ; i++){
                            arrFilter[i] = listFilter.get(i);
                        }
                        adapterFilter = new RecyclerViewBaseAdapter(getActivity(), arrFilter);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
                        rvFilter.setLayoutManager(gridLayoutManager);
                        rvFilter.setAdapter(adapterFilter);
                        alertDialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
        }
    }

    /**
     * Formats every entry in place and returns the same list; on a list from Arrays.asList the
     * writes also change its backing array.
     */
    private List<String> editText(List<String> strings) {
        for (int i = 0;i<strings.size();i++){
            strings.set(i, upperFirstWord(strings.get(i).replace("_"," ")));
        }
        return strings;
    }

    /**
     * Splits on single spaces, skips empty pieces, capitalizes each word's first letter,
     * lowercases the rest, and joins with single spaces. For example "NIGHT  vision" splits into
     * "NIGHT", "" and "vision" and becomes "Night Vision"; one-letter words are just uppercased.
     * Null or empty input is returned unchanged.
     */
    public String upperFirstWord(String input){
        if(TextUtils.isEmpty(input)) return input;
        String[] arr = input.split(" ");
        StringBuilder str = new StringBuilder();
        for(String s : arr){
            if(s.trim().equals("")) continue;
            if(s.length() > 1) str.append(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase() + " ");
            else str.append(s.toUpperCase() + " ");
        }
        return str.toString().trim();
    }
    /**
     * Full path of the most recent gallery image.
     */
    String skinUrl;
    @Override
    public void onImageChosen(final ChosenImage image) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    int imageWidth = Integer.parseInt(image.getMediaWidth());
                    int imageHeight = Integer.parseInt(image.getMediaHeight());
                    skinUrl = image.getFilePathOriginal();
                    if (image.getExtension().equals("png")) {
                        // An accepted PNG closes the picker and shows its file name in the target
                        // label before any size check.
                        skinDialog.dismiss();
                        String[] textArr = skinUrl.split("/");
                        currentTextView.setText(textArr[textArr.length - 1]);
                        switch (currentTextView.getId()) {
                            case R.id.txtSkinName:
                                // Only the skin has a size limit. A 64×32 image becomes
                                // skinChoose, while a 256×128 image shows the size warning and
                                // leaves skinChoose unchanged, even though the label already shows
                                // the new name. Armor icon paths are stored with no size check.
                                if (imageWidth <= 128 && imageHeight <= 128) {
                                    skinChoose = skinUrl;
                                } else {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle(R.string.skin_too_large_title);
                                    dialog.setMessage(R.string.skin_too_large_msg);
                                    dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                break;
                            case R.id.txtHelmetIcon:
                                txtHelmetUrl = skinUrl;
                                break;
                            case R.id.txtPlateIcon:
                                txtPlateUrl = skinUrl;
                                break;
                            case R.id.txtLeggingIcon:
                                txtLeggingUrl = skinUrl;
                                break;
                            case R.id.txtBootIcon:
                                txtBootUrl = skinUrl;
                                break;
                        }
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        dialog.setTitle(R.string.skin_type_error_title);
                        dialog.setMessage(R.string.skin_type_error_msg);
                        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void onImagesChosen(final ChosenImages images) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onImageChosen(images.getImage(0));
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // image chooser request codes: 291 pick, 294 capture
            if (requestCode == 291 || requestCode == 294) {
                if (imageChooserManager == null) {
                    reinitializeImageChooser();
                }
                if (requestCode == 291) {
                    imageChooserManager.submit(requestCode, data);
                }
            }
        }
    }
    /**
     * Set to 291 by chooseImage and stays 0 until then; reinitializeImageChooser reuses it.
     */
    private int chooserType;
    private ImageChooserManager imageChooserManager;

    private void reinitializeImageChooser() {
        // Rebuilds the manager with the library's reinitialize flag and the path returned by the
        // earlier choose() call, so the pending result can be handed over.
        imageChooserManager = new ImageChooserManager(this, chooserType, true);
        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(this);
        imageChooserManager.reinitialize(filePath);
    }

    private void chooseImage() {
        // Clears old chooser files, then starts the gallery pick. The returned path is kept for
        // reinitializeImageChooser, and a failure to start is printed and ignored.
        chooserType = 291;
        imageChooserManager = new ImageChooserManager(this, chooserType, false);
        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(this);
        imageChooserManager.clearOldFiles();
        try {
            filePath = imageChooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps the mode to an asset folder, lists its files, and returns each as a path relative to
     * items/icon. For example, armor mode with iconChoose "Boot" lists items/icon/armor/boot and
     * returns entries like "armor/boot/x.png". A tool whose file name contains "Bow" uses the bow
     * folder instead, and an armor skin falls through to armor/icon.
     */
    private List<String> getSkinsIcon(int number) {
        List<String> skins;
        String[] list = new String[0];
        String path = "";
        String pathName = "";
        skins = new ArrayList<String>();
        switch (number) {
            case 0: // Tool
                pathName = "weapon";
                break;
            case 1: // Armor
                pathName = "armor";
                break;
            case 2: // Food
                pathName = "food";
                break;
            case 3: // TNT
                pathName = "block";
                break;
            case 4:
                pathName = "block";
                break;
        }
        try {
            // fileName.contains is tested first in every mode, so fileName must be non-null. In
            // armor mode iconChoose is then read, and onClick always sets it beforehand.
            if (fileName.contains("Bow") && pathName.equals("weapon"))
                list = getContext().getAssets().list("items/icon/bow");
            else if (iconChoose.equals("Helmet") && pathName.equals("armor"))
                list = getContext().getAssets().list("items/icon/armor/helmet");
            else if (iconChoose.equals("Boot") && pathName.equals("armor"))
                list = getContext().getAssets().list("items/icon/armor/boot");
            else if (iconChoose.equals("Legging") && pathName.equals("armor"))
                list = getContext().getAssets().list("items/icon/armor/legging");
            else if (iconChoose.equals("Plate") && pathName.equals("armor"))
                list = getContext().getAssets().list("items/icon/armor/plate");
            else if (pathName.equals("armor"))
                list = getContext().getAssets().list("items/icon/armor/icon");
            else
                list = getContext().getAssets().list("items/icon/" + pathName);
        } catch (IOException e) {
            // When listing fails, list stays empty and the method returns an empty list.
            e.printStackTrace();
        }
        // path equals pathName and is used only by the last branch; a mode outside 0 to 4 leaves
        // it empty, which lists "items/icon/" and gives entries that start with "/".
        path += pathName;
        for (String s : list) {
            if (fileName.contains("Bow") && pathName.equals("weapon"))
                skins.add("bow/" + s);
            else if (iconChoose.equals("Helmet") && pathName.equals("armor"))
                skins.add("armor/helmet/" + s);
            else if (iconChoose.equals("Boot") && pathName.equals("armor"))
                skins.add("armor/boot/" + s);
            else if (iconChoose.equals("Legging") && pathName.equals("armor"))
                skins.add("armor/legging/" + s);
            else if (iconChoose.equals("Plate") && pathName.equals("armor"))
                skins.add("armor/plate/" + s);
            else if (pathName.equals("armor"))
                skins.add("armor/icon/" + s);
            else
                skins.add(path + "/" + s);
        }
        return skins;
    }
}
