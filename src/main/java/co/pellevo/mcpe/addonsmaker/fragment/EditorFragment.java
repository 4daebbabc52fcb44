/*
 * Edits one entity's component model through a form. onCreateView takes the current ProjectItem
 * from the data service and binds views in loadControl. It then fills the basic fields in loadData
 * and builds the behavior and attack sections in loadBehavior, using asset templates for absent
 * components. Numeric fields report whether they parse into arrError through focusEditText, which
 * checkParse attaches once every field exists. The save action is refused while any slot is false;
 * otherwise saveToObject turns switches and fields into component objects, setting to null those
 * switched off, and setObjectToComponent writes them onto components before the ProjectItem is
 * added to or replaced in the home list.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.adapter.PopupRecyclerViewAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.RecyclerViewBaseAdapter;
import co.pellevo.mcpe.addonsmaker.adapter.TypeFamilyAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.component_groups.Component_Groups;
import co.pellevo.mcpe.addonsmaker.component_groups.Transformed;
import co.pellevo.mcpe.addonsmaker.entity.Data;
import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.entity.components.Attack;
import co.pellevo.mcpe.addonsmaker.entity.components.AttackDamage;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorAvoidMobType;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorBeg;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorCircleAroundAnchor;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorEatBlock;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorHurtByTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLeapAtTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLookAtEntity;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLookAtPlayer;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMeleeAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMountPathing;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveThroughVillage;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveToWater;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveTowardsRestriction;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveTowardsTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorOcelotAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorPickupItems;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRaidGarden;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomBreach;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomStroll;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomSwim;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRangedAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSendEvent;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorStompTurtleEgg;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSummonEntity;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwell;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwimWander;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwoopAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorTempt;
import co.pellevo.mcpe.addonsmaker.entity.components.Boostable;
import co.pellevo.mcpe.addonsmaker.entity.components.Breathable;
import co.pellevo.mcpe.addonsmaker.entity.components.Breedable;
import co.pellevo.mcpe.addonsmaker.entity.components.BreedsWith;
import co.pellevo.mcpe.addonsmaker.entity.components.BurnsInDaylight;
import co.pellevo.mcpe.addonsmaker.entity.components.CanFly;
import co.pellevo.mcpe.addonsmaker.entity.components.CollisionBox;
import co.pellevo.mcpe.addonsmaker.entity.components.Components;
import co.pellevo.mcpe.addonsmaker.entity.components.DamageSensor;
import co.pellevo.mcpe.addonsmaker.entity.components.EntityType;
import co.pellevo.mcpe.addonsmaker.entity.components.Equippable;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetEscape;
import co.pellevo.mcpe.addonsmaker.entity.components.Filters;
import co.pellevo.mcpe.addonsmaker.entity.components.Healable;
import co.pellevo.mcpe.addonsmaker.entity.components.Inventory;
import co.pellevo.mcpe.addonsmaker.entity.components.IsStackable;
import co.pellevo.mcpe.addonsmaker.entity.components.IsTamed;
import co.pellevo.mcpe.addonsmaker.entity.components.ItemControllable;
import co.pellevo.mcpe.addonsmaker.entity.components.JumpStatic;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementAmphibious;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementBasic;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementFly;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementGeneric;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementGlide;
import co.pellevo.mcpe.addonsmaker.entity.components.MovementSway;
import co.pellevo.mcpe.addonsmaker.entity.components.NavigationFly;
import co.pellevo.mcpe.addonsmaker.entity.components.NavigationGeneric;
import co.pellevo.mcpe.addonsmaker.entity.components.NavigationWalk;
import co.pellevo.mcpe.addonsmaker.entity.components.Npc;
import co.pellevo.mcpe.addonsmaker.entity.components.OnTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Peek;
import co.pellevo.mcpe.addonsmaker.entity.components.Physics;
import co.pellevo.mcpe.addonsmaker.entity.components.RailMovement;
import co.pellevo.mcpe.addonsmaker.entity.components.RailSensor;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;
import co.pellevo.mcpe.addonsmaker.entity.components.Seats;
import co.pellevo.mcpe.addonsmaker.entity.components.Shooter;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;
import co.pellevo.mcpe.addonsmaker.entity.components.Tameable;
import co.pellevo.mcpe.addonsmaker.entity.components.TargetNearbySensor;
import co.pellevo.mcpe.addonsmaker.entity.components.Teleport;
import co.pellevo.mcpe.addonsmaker.entity.components.TypeFamily;
import co.pellevo.mcpe.addonsmaker.entity.components.UnderwaterMovement;
import co.pellevo.mcpe.addonsmaker.entity.components.Value;
import co.pellevo.mcpe.addonsmaker.inject.LayoutMeleeAttack;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditorFragment extends Fragment implements ImageChooserListener {

    /**
     * Holds the most recently created instance, assigned in onCreate. It is static, so it keeps
     * pointing at this fragment after its view is destroyed, until another instance is created.
     */
    static EditorFragment editorFragment;



    /**
     * Returns the instance stored by onCreate, or null if no instance has been created yet in this
     * process.
     */
    public static EditorFragment getInstance() {
        return editorFragment;
    }

    /**
     * Publishes this instance and then runs injection. Injection has to finish before
     * onCreateView, which calls dataService.getProjectItem() and would otherwise dereference a
     * null service.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before injection, so getInstance already returns this fragment while the rest
        // of onCreate runs.
        editorFragment = this;
        ((Application) getActivity().getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * Supplies the ProjectItem being edited; onCreateView passes getProjectItem() to handleRequest
     * before any component is read.
     */
    @Inject
    IDataService dataService;

    /**
     * Used only by the premium button inside the skin dialog, where it obtains a billing processor
     * and starts the "premium" purchase.
     */
    @Inject
    IInAppBillingService inAppBillingService;

    /**
     * Resource name of the entity. The skin dialog strips ".json" from it to choose an icon
     * folder, and the save action passes it unchanged into the new ProjectItem.
     */
    String res;
    /**
     * Assigned from the trimmed name field in saveToObject and used there to rebuild the
     * identifier with the "minecraft:" prefix.
     */
    String name;
    /**
     * Carried from the loaded ProjectItem into the saved one without being changed here.
     */
    String icon;


    /**
     * Compared with "Player" in onCreateView to hide the skin chooser, and passed into the saved
     * ProjectItem.
     */
    String fileName;
    /**
     * Path of the chosen skin. It comes from the project, or from onImageChosen when a picked PNG
     * is accepted. The label shows only its last path segment, and the save action stores the full
     * path on the new ProjectItem.
     */
    public String skinChoose;

    /**
     * Index in the home list that a save overwrites when type is not 1.
     */
    int pos;

    /**
     * Copies every field of the project item into this fragment. onCreateView also calls it
     * directly with the data service's item, so these fields are set before components are read
     * whether or not a bus event arrives. A later delivery would overwrite the fields but not the
     * form already built from them.
     */
    @Subscribe
    public void handleRequest(ProjectItem projectItem) {
        entities = projectItem.getEntitys();
        fileName = projectItem.getFileName();
        res = projectItem.getRes();
        face = projectItem.getFace();
        icon = projectItem.getIcon();
        skinChoose = projectItem.getSkin();
        // pos and type together decide in onOptionsItemSelected whether a save appends or
        // replaces.
        pos=projectItem.getPos();
        type=projectItem.getType();
    }

    /**
     * Save mode read in onOptionsItemSelected: 1 appends a new entry to the home list and enlarges
     * the list view; any other value replaces the entry at pos.
     */
    int type;

    public EditorFragment() {
    }

    /**
     * Undoes the two changes onCreateView makes to the parent AddonFragment: its tabs are shown
     * again and swiping is re-enabled.
     */
    @Override
    public void onDestroyView() {
        AddonFragment.getInstance().tabLayout.setVisibility(View.VISIBLE);
        AddonFragment.getInstance().viewPager.setSwipeable(true);
        super.onDestroyView();
    }

    /**
     * Builds the whole form. The steps run in a fixed order: bind, load the project item, bind
     * controls, fill basic data, build behaviors, then attach validators. Each later step reads
     * fields set by the earlier ones.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {

        // The layout is inflated first because every later step looks up its views in this root.
        view = inflater.inflate(R.layout.fragment_editor, container, false);
        ButterKnife.bind(this, view);
        loadMediumBanner(view);
        // Must run before entities is dereferenced below; it fills entities, res, fileName,
        // skinChoose, pos and type from the data service's item.
        handleRequest(dataService.getProjectItem());
        // Hides the parent's tabs and locks swiping while the editor is shown; onDestroyView
        // reverses both.
        AddonFragment.getInstance().tabLayout.setVisibility(View.GONE);
        AddonFragment.getInstance().viewPager.setSwipeable(false);
        // components and component_groups are shared by loadData, loadBehavior, saveToObject and
        // setObjectToComponent, which change them in place. component_groups may still be null
        // here, and loadBehavior replaces a null with an empty group.
        components = entities.getEntity().getComponents();
        component_groups = entities.getEntity().getComponent_groups();
        // loadControl binds the views that loadData and loadBehavior fill, so it comes first.
        loadControl();
        // Only the last path segment is shown, so a skin of custom/icons/zombie/a.png appears as
        // a.png.
        if (skinChoose != null) {
            String[] array = skinChoose.split("/");
            txtSkinName.setText(array[array.length - 1]);
        }

        // For the entity whose fileName is "Player" the skin chooser row is removed from the
        // layout.
        if (fileName.equals("Player"))
        {
            lnChooseSkin.setVisibility(View.GONE);
        }
        // loadData fills the basic section and captures the components that have no control on
        // this screen; loadBehavior then builds the behavior and attack sections.
        loadData();
        loadAnimVisibility();
        loadBehavior();

        // checkParse comes last because it attaches validators to fields that loadData and
        // loadBehavior create; called earlier, those field references would still be null.
        checkParse();
        return view;
    }


    /**
     * Root of the inflated layout; loadControl, loadHint and setVisibility look up views in it.
     */
    View view;
    /**
     * Taken from the activity in loadControl and used by loadData and the attack damage section to
     * inflate detail layouts.
     */
    LayoutInflater activityInflater;
    /**
     * Section containers bound in loadControl; loadData adds detail views to the inventory, seats,
     * teleport and breathable ones.
     */
    LinearLayout lnEditor;
    LinearLayout lnTypeFamily;
    LinearLayout lnInventory;
    LinearLayout lnAttack;
    LinearLayout lnBehavior;
    LinearLayout lnHealth;
    LinearLayout lnMovespeed;
    LinearLayout lnScale;
    LinearLayout lnSeats;
    LinearLayout lnTeleport;
    LinearLayout lnAds;

    /**
     * loadBehavior appends component headers and detail layouts to these two: attack-related
     * sections go into lnContainAttack, the rest into lnContainBehavior.
     */
    LinearLayout lnContainAttack;
    LinearLayout lnContainBehavior;

    /**
     * Each switch decides in saveToObject whether its component keeps its loaded or template
     * object or is set to null.
     */
    Switch swPanic;
    Switch swFloat;
    Switch swBreed;
    Switch swAMT;
    Switch swNAT;
    Switch swFS;
    Switch swPRT;
    Switch swRestrictSun;
    Switch swFallDamage;
    Switch swHurWhenWet;
    Switch swBurnsInDaylight;
    Switch swLAT;
    Switch swTeleport;
    Switch swInventory;
    Switch swSeats;
    Switch swBreathable;
    Switch swFireImmune;
    Switch swAttackDamage;
    Switch swGeneratesBubbles;
    Switch swRA;
    Switch swMA;
    Switch swTransformes;
    Switch swTamable;

    /**
     * Apart from edName, these are numeric fields validated by focusEditText; checkParse maps each
     * one to a slot of arrError.
     */
    EditText edName;
    EditText edBurstInterval;
    EditText edBurstShots;
    EditText edtAttack_radiusRA;
    EditText edtSpeed_multiplierRA;
    EditText edtSpeed_multiplierMA;
    EditText edtYdLAT;
    EditText edtWithin_radiusNAT;
    EditText edHealth;
    EditText edMovespeed;
    EditText edScale;
    EditText edInventorySize;
    EditText edTargetDistance;
    EditText edTeleportTime;
    EditText edTotalSupply;
    EditText edAttackDamage;
    EditText edSeatsPositionX;
    EditText edSeatsPositionY;
    EditText edSeatsPositionZ;

    /**
     * Bound in loadControl and not used again in the code shown.
     */
    ScrollView svContain;

    /**
     * Opens the skin dialog; its click handler is set in loadControl.
     */
    Button btnSkin;

    /**
     * Rebuilt on each skin button click; onImageChosen dismisses it when a picked PNG is accepted.
     */
    AlertDialog skinDialog;
    LinearLayout lnChooseSkin;
    /**
     * Shows the last path segment of the chosen skin; it is set from onCreateView, onImageChosen
     * and the skin adapter it is passed to.
     */
    TextView txtSkinName;
    /**
     * Original path of the last picked image, recorded before the type and size checks, so it
     * holds the path even when the image is rejected.
     */
    String skinUrl;
    /**
     * Layout of the skin dialog; null until the skin button has been clicked, a case
     * hidePremiumButton tolerates.
     */
    View layoutSelectSkin;


    /**
     * Adapter of the skin list, recreated with each dialog; hidePremiumButton refreshes it when it
     * exists.
     */
    PopupRecyclerViewAdapter adapterSkin;

    /**
     * Requests an ad for the medium banner, passing extras for the mediation adapter, and then
     * lets showMediumBannerAds set its visibility. The request is made whether or not the user is
     * premium; only visibility depends on that.
     */
    protected void loadMediumBanner(View view) {
        mMediumBanner = (AdView) view.findViewById(R.id.adViewMediumBanner);
        Bundle extras = new FacebookAdapter.FacebookExtrasBundleBuilder()
                .setNativeAdChoicesIconExpandable(false)
                .build();
        // The request carries a test device entry and the extras bundle keyed by the adapter
        // class.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();
        // Loading starts before visibility is decided; a premium user's banner still loads but is
        // then set to GONE.
        mMediumBanner.loadAd(request);
        showMediumBannerAds();
    }

    /**
     * Reads Const.isPremium on every call: non-premium users see the banner, premium users have it
     * removed from layout with GONE rather than just hidden.
     */
    public void showMediumBannerAds() {
        if (!Const.isPremium) {
            mMediumBanner.setVisibility(View.VISIBLE);
        } else {
            mMediumBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Bound in loadMediumBanner; showMediumBannerAds dereferences it, so that method must not run
     * before loadMediumBanner.
     */
    AdView mMediumBanner;
    /**
     * Request code passed to ImageChooserManager; chooseImage sets it to 291 and
     * reinitializeImageChooser reuses whatever value it holds.
     */
    private int chooserType;
    /**
     * Created in chooseImage; onActivityResult rebuilds it through reinitializeImageChooser when
     * it is null.
     */
    private ImageChooserManager imageChooserManager;
    /**
     * Value returned by choose(), kept so reinitializeImageChooser can pass it to reinitialize.
     */
    private String filePath;

    /**
     * Binds the melee attack detail layout; its swChoose carries track_target from loading to
     * saving.
     */
    LayoutMeleeAttack lma = new LayoutMeleeAttack();

    /**
     * Adapters of the breed and tame item rows; each dialog's OK replaces them with a new adapter
     * over the new array.
     */
    RecyclerViewBaseAdapter adapterBreedItems;
    RecyclerViewBaseAdapter adapterTameItems;

    /**
     * Grids of the currently open multi-choice dialogs; each opening of a dialog reassigns them.
     */
    GridView gvBreedItems;
    GridView gvTameable;
    GridView gvTransformed;

    /**
     * Horizontal single-row lists showing the current selections; each gets a fresh adapter after
     * its dialog's OK.
     */
    RecyclerView rvTypeFamily;
    RecyclerView rvFilter;
    RecyclerView rvFilter1;
    RecyclerView rvTransformed;

    /**
     * Rows showing the breed and tame items, bound from the breedable and tamable detail layouts.
     */
    RecyclerView rvBreedItems;
    RecyclerView rvTameItems;


    /**
     * Adapters for the avoid-mob filter row and the nearest-target filter row.
     */
    RecyclerViewBaseAdapter adapterFilter;
    RecyclerViewBaseAdapter adapterFilter1;


    GridView gvTypeFamily;

    Button btnAddTypeFamily;
    Button btnAddFilter;
    Button btnAddFilter1;
    Button btnAddBreedItems;
    Button btnAddTameItems;
    Button btnChooseBaby;
    Button btnChooseSkill;
    Button btnChooseTransformed;



    /**
     * Adapter of the type family row; the type family dialog replaces it on OK.
     */
    RecyclerViewBaseAdapter adapter;
    RecyclerViewBaseAdapter adapterTransformed;
    /**
     * Working copies of the selections. Each add dialog's OK replaces the array with lowercase
     * entries, and saveToObject writes the array back into its component.
     */
    String[] arrTypeFamily;
    String[] arrFilter;
    String[] arrFilter1;
    String[] breedItems;
    String[] tameItems;
    String[] transformedItems;


    /**
     * Scratch lists holding a dialog's current selection, emptied each time a dialog opens.
     * listFilter is shared by the avoid-mob and nearest-target dialogs, so only one of them can be
     * open at a time for it to stay consistent.
     */
    List<String> listTypeFamily = new ArrayList<>();
    List<String> listFilter = new ArrayList<>();


    /**
     * Resets every slot to valid and then attaches validators, slots 1 to 18 in the order below;
     * slot 0 has no field and therefore stays true. A TextWatcher fires only on edits, so a field
     * that starts with unparsable text is not flagged until the user changes it.
     */
    public void checkParse() {
        // Starting from all true means that text loaded into the fields counts as valid until it
        // is edited.
        for (int i = 0; i < arrError.length; i++) {
            arrError[i] = true;
        }
        // Slot numbers only need to be distinct and below the array length of 19; the save check
        // scans every slot.
        focusEditText(edHealth, 1);
        focusEditText(edMovespeed, 2);
        focusEditText(edScale, 3);
        focusEditText(edAttackDamage, 4);
        focusEditText(edTotalSupply, 5);
        focusEditText(edInventorySize, 6);
        focusEditText(edSeatsPositionX, 7);
        focusEditText(edSeatsPositionY, 8);
        focusEditText(edSeatsPositionZ, 9);
        focusEditText(edTeleportTime, 10);
        focusEditText(edTargetDistance, 11);
        focusEditText(edtSpeed_multiplierMA, 12);
        focusEditText(edtSpeed_multiplierRA, 13);
        focusEditText(edtAttack_radiusRA, 14);
        focusEditText(edtYdLAT, 15);
        focusEditText(edtWithin_radiusNAT, 16);
        focusEditText(edBurstShots, 17);
        focusEditText(edBurstInterval, 18);
    }

    /**
     * One validity flag per numeric field; onOptionsItemSelected refuses to save while any entry
     * is false. With 19 entries, the slot numbers 1 to 18 used by checkParse index it directly.
     */
    boolean[] arrError = new boolean[19];

    /**
     * Attaches a validator to a numeric field. Input is capped at 5 characters. After each change
     * the text must parse as a double, otherwise arrError[slot] goes false and the field gets the
     * error border. Empty text counts as an error, and so does a lone "-" or ".".
     */
    public void focusEditText(EditText ed, int slot) {
        // Captured before any change, so a field that becomes valid again gets its original
        // background back rather than plain white.
        final Drawable normalDrawable = ed.getBackground();
        // setFilters replaces any input filters the layout defined, leaving the five-character cap
        // as the only one.
        ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // The check runs in afterTextChanged, after every edit, including text set by code after
        // this point.
        ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The parsed value is discarded; only whether parsing throws matters. Text
                    // such as 1e3 counts as valid even where saveToObject later needs an integer.
                    Double.parseDouble(ed.getText().toString());
                    // setBackgroundDrawable then replaces this colour, so the field ends with its
                    // original background.
                    ed.setBackgroundColor(Color.WHITE);
                    ed.setBackgroundDrawable(normalDrawable);
                    arrError[slot] = true;
                } catch (Exception e) {
                    // The error border marks the field, and arrError keeps the save blocked until
                    // this slot parses again.
                    ed.setBackgroundResource(R.drawable.boder_ed);
                    arrError[slot] = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Lists the asset folder custom/icons/<res> and returns each entry prefixed with the folder
     * name, skipping an entry named "others". For a folder zombie holding a.png, b.png and others,
     * the result is zombie/a.png and zombie/b.png.
     */
    private List<String> getSkinsIcon(String res) {
        String[] arr = new String[0];
        try {
            // If listing throws, arr stays the empty array and the method returns an empty list.
            arr = getContext().getAssets().list("custom/icons/" + res);
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> arrRes = new ArrayList<>();
        // Entries are returned in the order the asset manager lists them.
        for (String s : arr) {
            if (!s.equals("others")) {
                arrRes.add(res + "/" + s);
            }
        }
        return arrRes;
    }

    /**
     * Matches the premium button in the skin dialog to Const.isPremium and refreshes the skin list
     * so its adapter redraws. Any exception, including the one caused by layoutSelectSkin being
     * null before the dialog has first been shown, is caught and printed.
     */
    public void hidePremiumButton() {
        try {
            if (Const.isPremium) {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.GONE);
            } else {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.VISIBLE);
            }
            // adapterSkin is null until the first time the skin dialog is opened.
            if(adapterSkin!=null)
            adapterSkin.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects each fixed hint button of the main layout to its help text; component headers added
     * later get their hints in loadBehavior.
     */
    private void loadHint() {
        ImageButton imgId = (ImageButton) view.findViewById(R.id.hintId);
        loadHintComponent(imgId, getString(R.string.hint_id));
        ImageButton imgSkin = (ImageButton) view.findViewById(R.id.hintSkin);
        loadHintComponent(imgSkin, getString(R.string.hint_skin));
        ImageButton imgHealth = (ImageButton) view.findViewById(R.id.hintHealth);
        loadHintComponent(imgHealth, getString(R.string.hint_health));
        ImageButton imgMoveSpeed = (ImageButton) view.findViewById(R.id.hintMoveSpeed);
        loadHintComponent(imgMoveSpeed, getString(R.string.hint_movespeed));
        ImageButton imgTypeFamily = (ImageButton) view.findViewById(R.id.hintTypeFamily);
        loadHintComponent(imgTypeFamily, getString(R.string.hint_type_family));
        ImageButton imgSize = (ImageButton) view.findViewById(R.id.hintSize);
        loadHintComponent(imgSize, getString(R.string.hint_size));
        ImageButton imgInventory = (ImageButton) view.findViewById(R.id.hintInventory);
        loadHintComponent(imgInventory, getString(R.string.hint_inventory));
        ImageButton imgPlayerCanRide = (ImageButton) view.findViewById(R.id.hintPlayerCanRide);
        loadHintComponent(imgPlayerCanRide, getString(R.string.hint_player_can_ride));
        ImageButton imgTeleport = (ImageButton) view.findViewById(R.id.hintTeleport);
        loadHintComponent(imgTeleport, getString(R.string.hint_teleport));
        ImageButton imgWaterBreath = (ImageButton) view.findViewById(R.id.hintWaterBreath);
        loadHintComponent(imgWaterBreath, getString(R.string.hint_water_breath));
        ImageButton imgBurnInDaylight = (ImageButton) view.findViewById(R.id.hintBurnInDaylight);
        loadHintComponent(imgBurnInDaylight, getString(R.string.hint_burn_in_daylight));
        ImageButton imgHurtWhenWet = (ImageButton) view.findViewById(R.id.hintHurtWhenWet);
        loadHintComponent(imgHurtWhenWet, getString(R.string.hint_hurt_when_wet));
        ImageButton imgFireImmune = (ImageButton) view.findViewById(R.id.hintFireImmune);
        loadHintComponent(imgFireImmune, getString(R.string.hint_fire_immune));
    }

    /**
     * Every click builds a new dialog with the given text. The dialog is not cancelable, so only
     * OK closes it. It is built on MainActivity's instance rather than this fragment's context.
     */
    private void loadHintComponent(ImageButton imgId, final String msg) {
        // msg is captured in the listener, so each button keeps its own text.
        imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show hint dialog
                new MaterialDialog.Builder(MainActivity.getInstance())
                        .content(msg)
                        .positiveText("OK")
                        .cancelable(false)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                dialog.dismiss();
                                super.onPositive(dialog);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Must run before loadData and loadBehavior, which read the views bound here. It also connects
     * the skin button, whose dialog is built again on each click.
     */
    void loadControl() {
        // Makes the fragment take part in the options menu, which is how onCreateOptionsMenu and
        // the save action are reached.
        setHasOptionsMenu(true);
        loadHint();
        // The activity's inflater is kept for the detail layouts that loadData and the attack
        // damage section inflate later.
        activityInflater = getActivity().getLayoutInflater();
        // Views are looked up in the fragment's own root; those added later by loadData and
        // loadBehavior are looked up in their own inflated layouts.
        lnChooseSkin = (LinearLayout) view.findViewById(R.id.lnChooseSkin);
        btnSkin = (Button) view.findViewById(R.id.btnChooseSkin);
        txtSkinName = (TextView) view.findViewById(R.id.txtSkinName);
        lnEditor = (LinearLayout) view.findViewById(R.id.lnEditor);
        lnAttack = (LinearLayout) view.findViewById(R.id.lnAttack);
        lnContainAttack = (LinearLayout) view.findViewById(R.id.lnContainAttack);
        lnBehavior = (LinearLayout) view.findViewById(R.id.lnBehavior);
        lnContainBehavior = (LinearLayout) view.findViewById(R.id.lnContainBehavior);
        lnBreathable = (LinearLayout) view.findViewById(R.id.lnBreathable);
        lnAds = (LinearLayout) view.findViewById(R.id.lnAds);
        lnInventory = (LinearLayout) view.findViewById(R.id.lnInventory);
        lnSeats = (LinearLayout) view.findViewById(R.id.lnSeats);
        lnHealth = (LinearLayout) view.findViewById(R.id.lnHealth);
        lnMovespeed = (LinearLayout) view.findViewById(R.id.lnMovespeed);
        lnScale = (LinearLayout) view.findViewById(R.id.lnScale);
        lnTypeFamily = (LinearLayout) view.findViewById(R.id.lnTypeFamily);
        lnTeleport = (LinearLayout) view.findViewById(R.id.lnTeleport);
        svContain = (ScrollView) view.findViewById(R.id.svContain);
        edName = (EditText) view.findViewById(R.id.ed_name);
        edHealth = (EditText) view.findViewById(R.id.edHealth);
        edMovespeed = (EditText) view.findViewById(R.id.edMovespeed);
        edScale = (EditText) view.findViewById(R.id.edScale);
        swBurnsInDaylight = (Switch) view.findViewById(R.id.swBurnsInDaylight);
        swHurWhenWet = (Switch) view.findViewById(R.id.swHurWhenWet);
        swFireImmune = (Switch) view.findViewById(R.id.swFireImmune);
        swBreathable = (Switch) view.findViewById(R.id.swBreathable);
        swInventory = (Switch) view.findViewById(R.id.swInventory);
        swSeats = (Switch) view.findViewById(R.id.swSeats);
        rvTypeFamily = (RecyclerView) view.findViewById(R.id.rvTypeFamily);
        btnAddTypeFamily = (Button) view.findViewById(R.id.btnAddTypeFamily);
        swTeleport = (Switch) view.findViewById(R.id.swTeleport);
        // Each click builds a new dialog, list and adapter, so the premium state and the icon list
        // are read fresh every time.
        btnSkin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The builder receives the inflated layout before create() is called below.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // Stored in a field so hidePremiumButton can find the premium button of the dialog
                // that is currently open.
                layoutSelectSkin = View.inflate(getContext(), R.layout.layout_choose_skin, null);
                builder.setView(layoutSelectSkin);

                RecyclerView skinList = ButterKnife.findById(layoutSelectSkin, R.id.rvSkin);
                Button btnCustom = ButterKnife.findById(layoutSelectSkin, R.id.btnCustom);
                Button btnPremium = ButterKnife.findById(layoutSelectSkin, R.id.btnPremium);

                // Same premium rule as hidePremiumButton, applied when the dialog is built.
                if (Const.isPremium) {
                    btnPremium.setVisibility(View.GONE);
                } else {
                    btnPremium.setVisibility(View.VISIBLE);
                }

                // Premium purchase goes through a confirmation dialog; the negative button starts
                // the purchase and the neutral button closes it.
                btnPremium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Purchasing needs a connection; offline users only get the connection
                        // error message.
                        if (Utils.isOnline(getActivity())) {
                            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.billing_dialog_message))
                                    .setCancelable(true)
                                    .setNegativeButton(getString(R.string.billing_button_next), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A failed purchase start is printed and the dialog
                                            // closes without further feedback.
                                            try {
                                                inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).setNeutralButton(getString(R.string.billing_button_cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        } else {
                            // Shown instead of the confirmation dialog when Utils.isOnline reports
                            // no connection.
                            Utils.showMessage(getActivity(), getString(R.string.misc_connection_error));
                        }
                    }
                });
                btnPremium.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
                btnCustom.getBackground().setColorFilter(new LightingColorFilter(0xFFFF0801, 0xFFFF9801));
                // The custom button starts the image picker; a picked PNG arrives later through
                // onImageChosen.
                btnCustom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseImage();
                    }
                });

                // Created before the adapter because the adapter constructor below takes this
                // dialog.
                skinDialog = builder.create();
                // Two-column grid for the icons.
                skinList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                skinList.setHasFixedSize(true);

                // The icon folder is res without ".json", mapped by the chain below so that
                // related entities share a folder; names that match no rule are used unchanged.
                // For example elder_guardian becomes guardian, skeleton_horse becomes horse,
                // cave_spider becomes spider and zombie stays zombie.
                String skinFolder = res.replace(".json", "");

                // contains tests catch prefixed variants, while equals tests match one exact name,
                // such as wither_skeleton going to skeleton and wither going to wither_boss.
                if (skinFolder.contains("guardian"))
                    skinFolder = "guardian";
                else if (skinFolder.contains("cow") || skinFolder.equals("mooshroom"))
                    skinFolder = "cow";
                else if (skinFolder.contains("donkey"))
                    skinFolder = "horse";
                else if (skinFolder.contains("mule"))
                    skinFolder = "horse";
                else if (skinFolder.equals("player"))
                    skinFolder = "humanoid";
                else if (skinFolder.contains("horse"))
                    skinFolder = "horse";
                else if (skinFolder.equals("wither_skeleton"))
                    skinFolder = "skeleton";
                else if (skinFolder.equals("wither"))
                    skinFolder = "wither_boss";
                else if (skinFolder.equals("stray"))
                    skinFolder = "skeleton";
                else if (skinFolder.contains("spider"))
                    skinFolder = "spider";
                else if (skinFolder.contains("husk"))
                    skinFolder = "zombie";
                else if (skinFolder.contains("pigman"))
                    skinFolder = "zombie";


                // The adapter gets a copy of the icon list together with the dialog and the skin
                // label.
                adapterSkin = new PopupRecyclerViewAdapter(getContext(), skinDialog, txtSkinName, new ArrayList<>(getSkinsIcon(skinFolder)));
                // Registering the adapter, posting a Data and unregistering it delivers that event
                // to the adapter during the post itself, because Otto dispatches synchronously on
                // the posting thread.
                Application.getBus().register(adapterSkin);
                Data data = new Data(111, "MOB");
                Application.getBus().post(data);
                Application.getBus().unregister(adapterSkin);

                // The adapter is attached after it has received the event.
                skinList.setAdapter(adapterSkin);
                skinDialog.show();
            }

        });
    }

    /**
     * Container that loadData fills with the breathable detail view.
     */
    LinearLayout lnBreathable;

    /**
     * Applies a lighting colour filter to the backgrounds of the attack and behavior section
     * headers; nothing else is changed.
     */
    void loadAnimVisibility() {
        lnAttack.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));
        lnBehavior.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));
    }

    /**
     * Creates an Inject helper for the header view, gives it one detail view and then passes the
     * switch to its onCheckedChanged.
     */
    void loadInject(Switch sw, View lnView, View lnChoose) {
        co.pellevo.mcpe.addonsmaker.inject.Inject inject = new co.pellevo.mcpe.addonsmaker.inject.Inject();
        inject.inject(getContext(), lnView);
        inject.setView(lnChoose);
        inject.onCheckedChanged(sw);
    }

    /**
     * Variant for sections whose details consist of two views, such as a behavior layout and a
     * second attack layout.
     */
    void loadInject(Switch sw, View lnView, View layoutID, View layoutChoose) {
        co.pellevo.mcpe.addonsmaker.inject.Inject inject = new co.pellevo.mcpe.addonsmaker.inject.Inject();
        inject.inject(getContext(), lnView);
        inject.setView(layoutID, layoutChoose);
        inject.onCheckedChanged(sw);
    }


    /**
     * Builds each behavior and attack section in turn. A section adds a header with name, hint and
     * switch to a container, often followed by a detail layout, and sets the switch from whether
     * the component was loaded. An absent component is replaced by its asset template, so the
     * details have values to show and saveToObject has an object to fill if the user turns it on.
     * Some sections read switches created by earlier ones, so the order matters.
     */
    void loadBehavior() {
        // Later sections call getAdult, getWild and getTransformed on component_groups, so a
        // missing group object is replaced by an empty one attached to the entity.
        if (component_groups == null) {
            entities.getEntity().setComponent_groups(new Component_Groups());
            component_groups = entities.getEntity().getComponent_groups();
        }
        // Every section checks components again, so a null components skips every section except
        // the transformation one.
        if (components != null) {
            // Avoid-mob section: a header, a detail layout and inside it a family filter row.
            behaviorAvoidMobType = components.getBehaviorAvoidMobType();
            View lnBehaviorMA = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorMA.findViewById(R.id.txtComponentName);
            txt.setText(R.string.avoid_mob_type);

            ImageButton imgMA = (ImageButton) lnBehaviorMA.findViewById(R.id.hintComponent);
            loadHintComponent(imgMA, getString(R.string.hint_avoid_other_mobs));

            swAMT = (Switch) lnBehaviorMA.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorMA);

            View layMA = View.inflate(getContext(), R.layout.layout_avoid_mob_type, null);
            lnContainBehavior.addView(layMA);

            loadInject(swAMT, lnBehaviorMA, layMA);
            // A loaded component turns the switch on; otherwise the template stands in and the
            // details start hidden.
            if (behaviorAvoidMobType != null) {
                swAMT.setChecked(true);
            } else {
                behaviorAvoidMobType = gson.fromJson(loadObject("behavior.avoid_mob_type"), BehaviorAvoidMobType.class);
                swAMT.setChecked(false);
                layMA.setVisibility(View.GONE);
            }

            // The filter row is inflated into the detail layout's lnAvoidType container.
            LinearLayout lnAvoidType = (LinearLayout) ButterKnife.findById(layMA, R.id.lnAvoidType);
            View viewTypeFilter = View.inflate(getContext(), R.layout.layout_entity_type, null);
            lnAvoidType.addView(viewTypeFilter);

            rvFilter = (RecyclerView) viewTypeFilter.findViewById(R.id.rvFilter);
            btnAddFilter = (Button) viewTypeFilter.findViewById(R.id.btnAddFilter);

            // Without entity types the template array is used and the filter row is hidden. Entry
            // 0 is the only one read here and written in saveToObject.
            if (behaviorAvoidMobType.getEntity_types() == null) {
                EntityType[] entityTypes = gson.fromJson(loadObject("entity_type"), EntityType[].class);
                behaviorAvoidMobType.setEntity_types(entityTypes);
                viewTypeFilter.setVisibility(View.GONE);
            }
            // Can be null when the first entity type has no other_with_families; the add dialog
            // checks for that before pre-checking items.
            arrFilter = behaviorAvoidMobType.getEntity_types()[0].getFilters().getOther_with_families();

            // A one-row horizontal grid, so the selected families scroll sideways.
            GridLayoutManager filterLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            rvFilter.setLayoutManager(filterLayoutManager);

            adapterFilter = new RecyclerViewBaseAdapter(getActivity(), arrFilter);
            rvFilter.setAdapter(adapterFilter);

            btnAddFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each opening starts listFilter empty and fills it again from arrFilter, so
                    // Cancel leaves arrFilter as it was.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                    dialog.setView(view);

                    // A fresh list is created rather than cleared, so the list a previous dialog's
                    // handlers hold is left alone.
                    listFilter = new ArrayList<>();

                    gvTypeFamily = (GridView) view.findViewById(R.id.gvFamilyType);
                    Button btnOk = (Button) view.findViewById(R.id.btnOK);
                    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                    btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                    // The choices are the type_family list without the entity's own id stripped of
                    // its prefix, sorted. For an id of minecraft:cow, an entry cow is left out.
                    String str[] = getActivity().getResources().getStringArray(R.array.type_family);
                    List<String> families = Arrays.asList(str);
                    List<String> values = new ArrayList<>();
                    for (int j = 0; j < families.size(); j++) {
                        if (!families.get(j).equals(entities.getEntity().getComponents().getIdentifier().getId().replace("minecraft:", "")))
                        values.add(families.get(j));
                    }

                    // values is a new ArrayList here, so sorting it does not change str; positions
                    // in the grid refer to values.
                    Collections.sort(values);
                    TypeFamilyAdapter adapter = new TypeFamilyAdapter(values, getActivity());
                    gvTypeFamily.setAdapter(adapter);
                    // Multiple choice has to be set before the checked positions are fetched
                    // below.
                    gvTypeFamily.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


                    // Fetched after setChoiceMode so that it exists; it is the grid's own live
                    // state, so onItemClick sees the position already toggled.
                    final SparseBooleanArray checked = gvTypeFamily.getCheckedItemPositions();

                    // Matching ignores case and records the lowercase value, so an arrFilter entry
                    // Monster checks the grid item monster.
                    if (arrFilter != null) {
                        for (int i = 0; i < arrFilter.length; i++)
                            for (int j = 0; j < values.size(); j++) {
                                if (arrFilter[i].toLowerCase().equals(values.get(j).toLowerCase())) {
                                    gvTypeFamily.setItemChecked(j, true);
                                    listFilter.add(values.get(j).toLowerCase());
                                }
                            }
                    }

                    // A click that toggles an item on adds its value; toggling it off removes one
                    // occurrence.
                    gvTypeFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                            if (checked.get(position)) {
                                listFilter.add(values.get(position).toLowerCase());
                            } else {
                                listFilter.remove(values.get(position).toLowerCase());
                            }
                        }
                    });


                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK rebuilds arrFilter in selection order and gives the row a new
                            // adapter; saveToObject reads arrFilter.
                            arrFilter = new String[listFilter.size()];
                            for (int i = 0; i < listFilter.size(); i++) {
                                arrFilter[i] = listFilter.get(i).toLowerCase();
                            }
                            // A new adapter is created over the new array instead of notifying the
                            // old one, because the old adapter was given the previous array.
                            adapterFilter = new RecyclerViewBaseAdapter(getActivity(), arrFilter);
                            rvFilter.setAdapter(adapterFilter);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();
                }
            });
        }
        if (components != null) {
            // Leap-at-target section: only yd is editable, and the must_be_on_ground row of its
            // layout is hidden.
            behaviorLeapAtTarget = components.getBehaviorLeapAtTarget();
            View lnBehaviorLAT = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorLAT.findViewById(R.id.txtComponentName);
            txt.setText(R.string.leap_at_target);

            ImageButton imgMA = (ImageButton) lnBehaviorLAT.findViewById(R.id.hintComponent);
            loadHintComponent(imgMA, getString(R.string.hint_leap_at_target));

            swLAT = (Switch) lnBehaviorLAT.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorLAT);

            View layLAT = View.inflate(getContext(), R.layout.layout_leap_at_target, null);
            lnContainBehavior.addView(layLAT);

            loadInject(swLAT, lnBehaviorLAT, layLAT);
            // A loaded component turns the switch on; otherwise the template is used and the
            // details hidden.
            if (behaviorLeapAtTarget != null) {
                swLAT.setChecked(true);
            } else {
                behaviorLeapAtTarget = gson.fromJson(loadObject("behavior.leap_at_target"), BehaviorLeapAtTarget.class);
                swLAT.setChecked(false);
                layLAT.setVisibility(View.GONE);
            }
            // yd is shown from the loaded object or the template, even while the switch is off.
            edtYdLAT = (EditText) ButterKnife.findById(layLAT, R.id.edtYd);
            edtYdLAT.setText(behaviorLeapAtTarget.getYd() + "");
            // The must_be_on_ground row is removed from layout for every entity.
            LinearLayout mustBeOnGround = (LinearLayout) ButterKnife.findById(layLAT, R.id.must_be_on_ground);
            mustBeOnGround.setVisibility(View.GONE);
        }


        if (components != null) {
            // Float has no detail view; the switch alone decides in saveToObject whether the
            // loaded or template object is kept.
            behaviorFloat = components.getBehaviorFloat();
            View lnBehaviorFloat = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorFloat.findViewById(R.id.txtComponentName);
            txt.setText(R.string.water_float);

            ImageButton imgFloat = (ImageButton) lnBehaviorFloat.findViewById(R.id.hintComponent);
            loadHintComponent(imgFloat, getString(R.string.hint_water_float));

            swFloat = (Switch) lnBehaviorFloat.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorFloat);

            if (behaviorFloat != null) {
                swFloat.setChecked(true);
            } else {
                behaviorFloat = gson.fromJson(loadObject("behavior.float"), Behavior.class);
                swFloat.setChecked(false);
            }
        }

        // Panic follows the same rule as float: no details, with the template standing in when
        // absent.
        if (components != null) {
            behaviorPanic = components.getBehaviorPanic();
            View lnBehaviorPanic = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorPanic.findViewById(R.id.txtComponentName);
            txt.setText(R.string.panic);

            ImageButton imgPanic = (ImageButton) lnBehaviorPanic.findViewById(R.id.hintComponent);
            loadHintComponent(imgPanic, getString(R.string.hint_panic));

            swPanic = (Switch) lnBehaviorPanic.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorPanic);

            if (behaviorPanic != null) {
                swPanic.setChecked(true);
            } else {
                behaviorPanic = gson.fromJson(loadObject("behavior.panic"), Behavior.class);
                swPanic.setChecked(false);
            }
        }

        if (components != null) {
            // Breeding section; the behavior object and the breedable data are handled separately.
            behaviorBreed = components.getBehaviorBreed();
            View lnBehaviorBreed = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorBreed.findViewById(R.id.txtComponentName);
            txt.setText(R.string.breedable);

            ImageButton imgBreed = (ImageButton) lnBehaviorBreed.findViewById(R.id.hintComponent);
            loadHintComponent(imgBreed, getString(R.string.hint_breedable));

            swBreed = (Switch) lnBehaviorBreed.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorBreed);

            // The detail layout holds the baby picker and the breed item row.
            View layBreed = View.inflate(getContext(), R.layout.layout_breedable, null);
            lnContainBehavior.addView(layBreed);

            // The Inject helper gets the header and the details before the switch state is set
            // below.
            loadInject(swBreed, lnBehaviorBreed, layBreed);

            // behaviorBreed gets its template without regard to the switch, so turning breeding on
            // still leaves an object to save.
            if (behaviorBreed == null) {
                behaviorBreed = gson.fromJson(loadObject("behavior.breed"), Behavior.class);
            }


            // breedable is taken from the adult component group when it holds one there.
            if (component_groups.getAdult() != null && component_groups.getAdult().getBreedable() != null) {
                breedable = component_groups.getAdult().getBreedable();
            }

            // A top-level breedable wins when both places have one.
            if (components.getBreedable() != null) {
                breedable = components.getBreedable();
            }


            // The switch reflects whether any breedable was found; otherwise the template fills
            // in.
            if (breedable != null) {
                swBreed.setChecked(true);
            } else {
                swBreed.setChecked(false);
                breedable = gson.fromJson(loadObject("breedable"), Breedable.class);
            }

            // Baby picker button and its label, both inside the breed detail layout.
            btnChooseBaby = (Button) ButterKnife.findById(layBreed, R.id.btnChooseBaby);
            txtBaby = (TextView) ButterKnife.findById(layBreed, R.id.txtBaby);

            // type_animal supplies both the picker entries and the lookup of the stored baby type.
            final String[] animal = getResources().getStringArray(R.array.type_animal);

            // Ensures one breeds_with entry, because the baby and mate fields below and in
            // saveToObject use index 0.
            if (breedable.getBreedsWith() == null) {
                BreedsWith[] breedsWiths = new BreedsWith[1];
                breedsWiths[0] = gson.fromJson(loadObject("breedswith"), BreedsWith.class);
                breedable.setBreedsWith(breedsWiths);
            }

            // defPosBaby becomes the last type_animal index whose lowercase form equals the stored
            // baby type without prefix. For minecraft:pig and a list whose third entry is Pig,
            // defPosBaby is 2. With no match it stays 0 while the label still shows the stored
            // name.
            if (breedable.getBreedsWith()[0].getBabyType() != null) {
                String babyType = breedable.getBreedsWith()[0].getBabyType().replace("minecraft:", "");
                for (int i = 0; i < animal.length; i++) {
                    if (animal[i].toLowerCase().equals(babyType)) {
                        defPosBaby = i;
                    }
                }
                txtBaby.setText(babyType);
            }

            // The picker lists type_animal in a two-column grid; choosing an entry sets defPosBaby
            // and the label, and saveToObject uses defPosBaby to pick from id_animal.
            btnChooseBaby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // The list is created in code and is the dialog's whole content view.
                    RecyclerView rvType = new RecyclerView(getActivity());
                    rvType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rvType.setHasFixedSize(true);

                    builder.setView(rvType);
                    // Created before the adapter so the item click handler can dismiss it.
                    final AlertDialog dialog = builder.create();


                    // Each row binds its own position, so a click records exactly the animal shown
                    // in that row.
                    rvType.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = View.inflate(getContext(), R.layout.simple_list_item, null);
                            return new ViewHolder(view);
                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                            ((ViewHolder) holder).textView.setText(animal[position]);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the index is stored; the id is looked up in id_animal
                                    // when saving.
                                    defPosBaby = position;
                                    txtBaby.setText(animal[position].toLowerCase() + "");
                                    dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public int getItemCount() {
                            return animal.length;
                        }

                        // Holds the text view of simple_list_item, which must contain
                        // android.R.id.text1.
                        class ViewHolder extends RecyclerView.ViewHolder {

                            TextView textView;

                            public ViewHolder(View itemView) {
                                super(itemView);
                                textView = (TextView) itemView.findViewById(android.R.id.text1);
                            }

                        }
                    });

                    dialog.show();
                }
            });


            // Breed item row and add button, both inside the breed detail layout.
            rvBreedItems = (RecyclerView) layBreed.findViewById(R.id.rvBreedItems);
            btnAddBreedItems = (Button) layBreed.findViewById(R.id.btnAddBreedItems);


            // The row shows the breedable's items; the add dialog's OK replaces breedItems, which
            // saveToObject writes back.
            breedItems = breedable.getBreedItems();

            // Same one-row horizontal grid as the family rows.
            GridLayoutManager breedItemsLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            rvBreedItems.setLayoutManager(breedItemsLayoutManager);

            adapterBreedItems = new RecyclerViewBaseAdapter(getActivity(), breedItems);
            rvBreedItems.setAdapter(adapterBreedItems);

            // Same dialog pattern as the family filter: the selection is rebuilt on open and kept
            // only on OK.
            btnAddBreedItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                    dialog.setView(view);

                    // Emptied on each opening and refilled from breedItems below.
                    listBreedItems = new ArrayList<>();

                    gvBreedItems = (GridView) view.findViewById(R.id.gvFamilyType);
                    Button btnOk = (Button) view.findViewById(R.id.btnOK);
                    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                    btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                    // Choices are the food list; Arrays.asList is backed by str, and the sorted
                    // list is what grid positions refer to.
                    String str[] = getActivity().getResources().getStringArray(R.array.food);
                    List<String> values = Arrays.asList(str);

                    Collections.sort(values);
                    TypeFamilyAdapter adapter = new TypeFamilyAdapter(values, getActivity());
                    gvBreedItems.setAdapter(adapter);
                    gvBreedItems.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


                    // The grid's live checked state, read by the click handler.
                    final SparseBooleanArray checked = gvBreedItems.getCheckedItemPositions();

                    // Entries of breedItems that match a food case-insensitively are pre-checked
                    // and recorded in lowercase.
                    for (int i = 0; i < breedItems.length; i++)
                        for (int j = 0; j < values.size(); j++) {
                            if (breedItems[i].toLowerCase().equals(values.get(j).toLowerCase())) {
                                gvBreedItems.setItemChecked(j, true);
                                listBreedItems.add(values.get(j).toLowerCase());
                            }
                        }

                    // The handler reads the already toggled state for the clicked position.
                    gvBreedItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                            if (checked.get(position)) {
                                listBreedItems.add(values.get(position).toLowerCase());
                            } else {
                                listBreedItems.remove(values.get(position).toLowerCase());
                            }
                        }
                    });


                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK turns the selection into the new breedItems array in lowercase,
                            // in the order items were chosen.
                            breedItems = new String[listBreedItems.size()];
                            for (int i = 0; i < listBreedItems.size(); i++) {
                                breedItems[i] = listBreedItems.get(i).toLowerCase();
                            }
                            adapterBreedItems = new RecyclerViewBaseAdapter(getActivity(), breedItems);
                            rvBreedItems.setAdapter(adapterBreedItems);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }


        if (components != null) {
            // Tamable section; it has no behavior object of its own, only the tameable data and
            // its item row.
            View lnBehaviorTamable = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorTamable.findViewById(R.id.txtComponentName);
            txt.setText(R.string.tamable);

            ImageButton imgTamable = (ImageButton) lnBehaviorTamable.findViewById(R.id.hintComponent);
            loadHintComponent(imgTamable, getString(R.string.hint_tamable));

            swTamable = (Switch) lnBehaviorTamable.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorTamable);

            View layTamable = View.inflate(getContext(), R.layout.layout_tamable_items, null);
            lnContainBehavior.addView(layTamable);

            loadInject(swTamable, lnBehaviorTamable, layTamable);

            // tameable is taken from the wild component group when it holds one there.
            if (component_groups.getWild() != null && component_groups.getWild().getTameable() != null) {
                tameable = component_groups.getWild().getTameable();
            }

            // A top-level tameable wins when both places have one.
            if (components.getTameable() != null) {
                tameable = components.getTameable();
            }

            // With neither, the template is used and the details hidden.
            if (tameable != null) {
                swTamable.setChecked(true);
            } else {
                swTamable.setChecked(false);
                tameable = gson.fromJson(loadObject("tameable"), Tameable.class);
                layTamable.setVisibility(View.GONE);
            }

            // Tame item row and add button, both inside the tamable detail layout.
            rvTameItems = (RecyclerView) layTamable.findViewById(R.id.rvTamable);
            btnAddTameItems = (Button) layTamable.findViewById(R.id.btnAddTameItems);

            // The row shows the tameable's items; the dialog's OK replaces tameItems, which
            // saveToObject writes back.
            tameItems = tameable.getTameItems();

            GridLayoutManager tameItemsLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            rvTameItems.setLayoutManager(tameItemsLayoutManager);

            adapterTameItems = new RecyclerViewBaseAdapter(getActivity(), tameItems);
            rvTameItems.setAdapter(adapterTameItems);

            // Same pattern as the breed item dialog, using the same food list.
            btnAddTameItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                    dialog.setView(view);

                    // Emptied on each opening and refilled from tameItems below.
                    listTameable = new ArrayList<>();

                    gvTameable = (GridView) view.findViewById(R.id.gvFamilyType);
                    Button btnOk = (Button) view.findViewById(R.id.btnOK);
                    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                    btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                    // Arrays.asList is backed by str, and sorting orders the grid positions.
                    String str[] = getActivity().getResources().getStringArray(R.array.food);
                    List<String> values = Arrays.asList(str);

                    Collections.sort(values);
                    TypeFamilyAdapter adapter = new TypeFamilyAdapter(values, getActivity());
                    gvTameable.setAdapter(adapter);
                    gvTameable.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


                    final SparseBooleanArray checked = gvTameable.getCheckedItemPositions();

                    // Matching ignores case and records the lowercase food name.
                    for (int i = 0; i < tameItems.length; i++)
                        for (int j = 0; j < values.size(); j++) {
                            if (tameItems[i].toLowerCase().equals(values.get(j).toLowerCase())) {
                                gvTameable.setItemChecked(j, true);
                                listTameable.add(values.get(j).toLowerCase());
                            }
                        }

                    gvTameable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                            if (checked.get(position)) {
                                listTameable.add(values.get(position).toLowerCase());
                            } else {
                                listTameable.remove(values.get(position).toLowerCase());
                            }
                        }
                    });


                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK turns the selection into the new tameItems array in lowercase.
                            tameItems = new String[listTameable.size()];
                            for (int i = 0; i < listTameable.size(); i++) {
                                tameItems[i] = listTameable.get(i).toLowerCase();
                            }
                            adapterTameItems = new RecyclerViewBaseAdapter(getActivity(), tameItems);
                            rvTameItems.setAdapter(adapterTameItems);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }

        if (component_groups != null) {
            // Transformation section: a target picker backed by type_animal.
            View lnBehaviorTransformed = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorTransformed.findViewById(R.id.txtComponentName);
            txt.setText(R.string.transformed);

            ImageButton imgTransformed = (ImageButton) lnBehaviorTransformed.findViewById(R.id.hintComponent);
            loadHintComponent(imgTransformed, getString(R.string.hint_transformed));

            swTransformes = (Switch) lnBehaviorTransformed.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorTransformed);

            View layTransformed = View.inflate(getContext(), R.layout.layout_transformes, null);
            lnContainBehavior.addView(layTransformed);

            loadInject(swTransformes, lnBehaviorTransformed, layTransformed);

            // A transformation stored in the component groups is used first.
            if (entities.getEntity().getComponent_groups().getTransformed() != null) {
                transformed = entities.getEntity().getComponent_groups().getTransformed();
            }

            // A top-level transformation wins when both places have one.
            if (entities.getEntity().getComponents().getTransformed() != null) {
                transformed = entities.getEntity().getComponents().getTransformed();
            }

            // With neither, the template is used and the details hidden.
            if (transformed != null) {
                swTransformes.setChecked(true);
            } else {
                swTransformes.setChecked(false);
                transformed = gson.fromJson(loadObject("transformed"), Transformed.class);
                layTransformed.setVisibility(View.GONE);
            }

            btnChooseTransformed = (Button)layTransformed.findViewById(R.id.btnChooseTransformed);
            txtTransformed = (TextView)layTransformed.findViewById(R.id.txtTransformed);

            // type_animal supplies both the picker entries and the lookup of the stored target.
            final String[] animal = getResources().getStringArray(R.array.type_animal);

            // defPosTransformed is the last type_animal index matching the target id without
            // prefix; saveToObject reads id_animal at that index. With no match it stays 0 while
            // the label shows the stored name.
            if (transformed.getTransformation().getInto() != null) {
                String intoType = transformed.getTransformation().getInto().replace("minecraft:", "");
                for (int i = 0; i < animal.length; i++) {
                    if (animal[i].toLowerCase().equals(intoType)) {
                        defPosTransformed = i;
                    }
                }
                txtTransformed.setText(intoType);
            }

            // Picker of the same shape as the baby picker; choosing sets defPosTransformed and the
            // label.
            btnChooseTransformed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    RecyclerView rvType = new RecyclerView(getActivity());
                    rvType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rvType.setHasFixedSize(true);

                    builder.setView(rvType);
                    final AlertDialog dialog = builder.create();


                    rvType.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = View.inflate(getContext(), R.layout.simple_list_item, null);
                            return new ViewHolder(view);
                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                            ((ViewHolder) holder).textView.setText(animal[position]);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the index is kept; the id comes from id_animal when
                                    // saving.
                                    defPosTransformed = position;
                                    txtTransformed.setText(animal[position].toLowerCase() + "");
                                    dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public int getItemCount() {
                            return animal.length;
                        }

                        class ViewHolder extends RecyclerView.ViewHolder {

                            TextView textView;

                            public ViewHolder(View itemView) {
                                super(itemView);
                                textView = (TextView) itemView.findViewById(android.R.id.text1);
                            }

                        }
                    });

                    dialog.show();
                }
            });
        }

        if (components != null) {
            // Attack damage section. attack is always a fresh Attack; saveToObject gives it the
            // same integer as attackDamage, or sets both to null when the switch is off.
            View lnBehaviorAD = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorAD.findViewById(R.id.txtComponentName);
            txt.setText(getString(R.string.damage));

            ImageButton imgDamage = (ImageButton) lnBehaviorAD.findViewById(R.id.hintComponent);
            loadHintComponent(imgDamage, getString(R.string.hint_damage));

            // The header is added before its detail layout so the value row appears below the
            // switch.
            lnContainAttack.addView(lnBehaviorAD);
            swAttackDamage = (Switch) lnBehaviorAD.findViewById(R.id.swChoose);

            // layout_basic is a generic labelled value row, relabelled here.
            View layAD = activityInflater.inflate(R.layout.layout_basic, null);
            lnContainAttack.addView(layAD);

            TextView txtAD = (TextView) ButterKnife.findById(layAD, R.id.txt_value);
            txtAD.setText(getString(R.string.value));

            // Validated as slot 4 by checkParse.
            edAttackDamage = (EditText) ButterKnife.findById(layAD, R.id.ed_value);
            attackDamage = components.getAttackDamage();
            // A loaded value shows the details; otherwise the template is used and the row hidden.
            if (attackDamage != null) {
                swAttackDamage.setChecked(true);
                layAD.setVisibility(View.VISIBLE);
            } else {
                swAttackDamage.setChecked(false);
                layAD.setVisibility(View.GONE);
                String json = loadObject("attack_damage");
                attackDamage = gson.fromJson(json, AttackDamage.class);
            }

            // The value is shown from the loaded object or the template, even while the switch is
            // off.
            edAttackDamage.setText(attackDamage.getValue() + "");

            // Only toggles visibility; the value is read when saving.
            swAttackDamage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swAttackDamage.isChecked()) {
                        layAD.setVisibility(View.VISIBLE);
                    } else {
                        layAD.setVisibility(View.GONE);
                    }
                }
            });
            // A new Attack each time, so saveToObject's damage is the only value it carries.
            attack = new Attack();
        }

        if (components != null) {
            // Melee section. behaviorMoveTowardsRestriction travels with it: it is loaded or
            // templated here and dropped together with melee in saveToObject.
            behaviorMeleeAttack = components.getBehaviorMeleeAttack();
            // Read together with melee because saving treats them as one unit.
            behaviorMoveTowardsRestriction = components.getBehaviorMoveTowardsRestriction();
            View lnBehaviorMA = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorMA.findViewById(R.id.txtComponentName);
            txt.setText(getString(R.string.melee));

            ImageButton imgMeleeAttack = (ImageButton) lnBehaviorMA.findViewById(R.id.hintComponent);
            loadHintComponent(imgMeleeAttack, getString(R.string.hint_melee));

            swMA = (Switch) lnBehaviorMA.findViewById(R.id.swChoose);

            lnContainAttack.addView(lnBehaviorMA);


            // layout_behavior holds the speed multiplier and a priority row; layout_melee_attack
            // holds the track target switch.
            View layMA = View.inflate(getContext(), R.layout.layout_behavior, null);
            lnContainAttack.addView(layMA);

            // The second detail layout, shown and hidden together with layMA.
            View layMAttack = View.inflate(getContext(), R.layout.layout_melee_attack, null);
            lnContainAttack.addView(layMAttack);

            // Both detail views go to the Inject helper with the switch.
            loadInject(swMA, lnBehaviorMA, layMA, layMAttack);
            // A loaded melee attack also turns on attack damage, whose section was built just
            // above, so its value row becomes visible through its listener.
            if (behaviorMeleeAttack != null) {
                swMA.setChecked(true);
                swAttackDamage.setChecked(true);
            } else {
                behaviorMeleeAttack = gson.fromJson(loadObject("behavior.melee_attack"), BehaviorMeleeAttack.class);
                swMA.setChecked(false);
                layMA.setVisibility(View.GONE);
                layMAttack.setVisibility(View.GONE);
            }

            // Filled from its template whether or not melee was loaded, so an enabled melee always
            // has a restriction object to save.
            if (behaviorMoveTowardsRestriction == null) {
                behaviorMoveTowardsRestriction = gson.fromJson(loadObject("behavior.move_towards_restriction"), BehaviorMoveTowardsRestriction.class);
            }
            ((LinearLayout) ButterKnife.findById(layMA, R.id.priority)).setVisibility(View.GONE);
            // Validated as slot 12.
            edtSpeed_multiplierMA = (EditText) ButterKnife.findById(layMA, R.id.edtSpeed_multiplier);
            edtSpeed_multiplierMA.setText(behaviorMeleeAttack.getSpeed_multiplier() + "");

            lma.inject(layMAttack);
            // The melee layout's switch mirrors track_target; saveToObject reads it back.
            lma.swChoose.setChecked(behaviorMeleeAttack.isTrack_target());

            // The helper is created again with the same views after the fields have been filled.
            loadInject(swMA, lnBehaviorMA, layMA, layMAttack);

            // Turning melee on also turns on attack damage and nearest target; turning it off
            // leaves both alone. swNAT is assigned by the later nearest-target section, which
            // exists before any user click can reach this listener.
            swMA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swMA.isChecked()) {
                        swAttackDamage.setChecked(true);
                        swNAT.setChecked(true);
                        layMA.setVisibility(View.VISIBLE);
                        if(layMAttack!=null) {
                            layMAttack.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layMA.setVisibility(View.GONE);
                        if(layMAttack!=null) {
                            layMAttack.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        if (components != null) {
            // Ranged section: speed, radius and burst fields plus a projectile type picker.
            behaviorRangedAttack = components.getBehaviorRangedAttack();
            View lnBehaviorRA = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorRA.findViewById(R.id.txtComponentName);
            txt.setText(getString(R.string.ranged));

            ImageButton imgRanged = (ImageButton) lnBehaviorRA.findViewById(R.id.hintComponent);
            loadHintComponent(imgRanged, getString(R.string.hint_ranged_attack));

            swRA = (Switch) lnBehaviorRA.findViewById(R.id.swChoose);
            lnContainAttack.addView(lnBehaviorRA);

            // layout_behavior supplies the speed multiplier; layout_ranged_attack supplies radius,
            // bursts and the type picker.
            View layRA = View.inflate(getContext(), R.layout.layout_behavior, null);
            lnContainAttack.addView(layRA);

            View rangedAttack = View.inflate(getContext(), R.layout.layout_ranged_attack, null);
            lnContainAttack.addView(rangedAttack);

            // The helper gets both detail views.
            loadInject(swRA, lnBehaviorRA, layRA, rangedAttack);

            // A loaded component turns the switch on; otherwise the template is used and both
            // detail views hidden.
            if (behaviorRangedAttack != null) {
                swRA.setChecked(true);
            } else {
                behaviorRangedAttack = gson.fromJson(loadObject("behavior.ranged_attack"), BehaviorRangedAttack.class);
                swRA.setChecked(false);
                layRA.setVisibility(View.GONE);
                rangedAttack.setVisibility(View.GONE);
            }

            // Turning ranged on also turns on nearest target; turning it off leaves nearest target
            // alone.
            swRA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swRA.isChecked()) {
                        swNAT.setChecked(true);
                        layRA.setVisibility(View.VISIBLE);
                        if(rangedAttack!=null) {
                            rangedAttack.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layRA.setVisibility(View.GONE);
                        if(rangedAttack!=null) {
                            rangedAttack.setVisibility(View.GONE);
                        }
                    }
                }
            });


            // The type picker button and the label showing the shooter's type.
            btnChooseSkill = (Button)rangedAttack.findViewById(R.id.btnChooseSkill);
            edtShooter = (TextView)rangedAttack.findViewById(R.id.edtShooter);
            // The def array is used only to find defPos from the stored shooter.
            final String[] arrDef = getResources().getStringArray(R.array.def);

            // The dragon keeps its shooter in the group returned by getDragonFlying, so it is read
            // from there; every other entity reads the top-level shooter. setObjectToComponent
            // writes it back to the same place.
            if (components.getIdentifier().getId().equals("minecraft:dragon")) {
                shooter = component_groups.getDragonFlying().getShooter();
                if (shooter != null) {
                    edtShooter.setText(shooter.getType());
                    for (int i = 0; i < arrDef.length; i++) {
                        if (arrDef[i].equals(shooter.getDef())) {
                            defPos = i;
                        }
                    }
                } else {
                    // A missing shooter gets the template, so saving with ranged on always has one
                    // to fill.
                    shooter = gson.fromJson(loadObject("shooter"), Shooter.class);
                }
                edtShooter.setText(shooter.getType() + "");
            } else {
                // Same lookup and fallback as the dragon branch, on the top-level shooter.
                shooter = components.getShooter();
                if (shooter != null) {
                    edtShooter.setText(shooter.getType());
                    for (int i = 0; i < arrDef.length; i++) {
                        if (arrDef[i].equals(shooter.getDef())) {
                            defPos = i;
                        }
                    }
                } else {
                    shooter = gson.fromJson(loadObject("shooter"), Shooter.class);
                }
                edtShooter.setText(shooter.getType() + "");
            }

            // The picker lists the type array. saveToObject stores type and def from the same
            // index defPos, so the type and def arrays must be in the same order.
            btnChooseSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read on each click, so the picker follows the current resources.
                    final String[] arrType = getResources().getStringArray(R.array.type);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    RecyclerView rvType = new RecyclerView(getActivity());
                    rvType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rvType.setHasFixedSize(true);

                    builder.setView(rvType);
                    final AlertDialog dialog = builder.create();


                    rvType.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = View.inflate(getContext(), R.layout.simple_list_item, null);
                            return new ViewHolder(view);
                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                            ((ViewHolder) holder).textView.setText(arrType[position]);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The index drives both type and def when saving.
                                    defPos = position;
                                    edtShooter.setText(arrType[position] + "");
                                    dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public int getItemCount() {
                            return arrType.length;
                        }

                        class ViewHolder extends RecyclerView.ViewHolder {

                            TextView textView;

                            public ViewHolder(View itemView) {
                                super(itemView);
                                textView = (TextView) itemView.findViewById(android.R.id.text1);
                            }

                        }
                    });

                    dialog.show();
                }
            });
            ((LinearLayout) ButterKnife.findById(layRA, R.id.priority)).setVisibility(View.GONE);
            // The priority row of layRA is hidden as in the melee section.
            edtSpeed_multiplierRA = (EditText) ButterKnife.findById(layRA, R.id.edtSpeed_multiplier);

            edtAttack_radiusRA = (EditText) rangedAttack.findViewById(R.id.edtAttack_radius);
            edBurstShots = (EditText) rangedAttack.findViewById(R.id.edtBurstShots);
            edBurstInterval = (EditText) rangedAttack.findViewById(R.id.edtBurstInterval);


            // Shown from the loaded object or the template; validated as slots 13, 14, 17 and 18.
            edtSpeed_multiplierRA.setText(behaviorRangedAttack.getSpeed_multiplier() + "");
            edtAttack_radiusRA.setText(behaviorRangedAttack.getAttack_radius() + "");
            edBurstShots.setText(behaviorRangedAttack.getBurst_shots() + "");
            edBurstInterval.setText(behaviorRangedAttack.getBurst_interval() + "");
        }

        if (components != null) {
            // Nearest attackable target section, with its own family filter row.
            behaviorNearestAttackableTarget = components.getBehaviorNearestAttackableTarget();
            View lnBehaviorNAT = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorNAT.findViewById(R.id.txtComponentName);
            txt.setText(getString(R.string.nearest_attackable_target));

            ImageButton imgNAT = (ImageButton) lnBehaviorNAT.findViewById(R.id.hintComponent);
            loadHintComponent(imgNAT, getString(R.string.hint_nearest_attackable_target));

            swNAT = (Switch) lnBehaviorNAT.findViewById(R.id.swChoose);
            lnContainAttack.addView(lnBehaviorNAT);

            // final because the listener below changes its visibility.
            final View layNAT = View.inflate(getContext(), R.layout.layout_nearest_attackable_target, null);
            lnContainAttack.addView(layNAT);

            // Comes after swNAT is assigned because swRA's listener turns swNAT on. The
            // nearest-target listener is not attached yet, so its panel visibility is settled by
            // the checks below.
            if (components.getIdentifier().getId().equals("minecraft:dragon"))
                swRA.setChecked(true);

            // Attached before the state below is set, so setChecked there also sets the panel
            // visibility.
            swNAT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swNAT.isChecked()) {
                        layNAT.setVisibility(View.VISIBLE);
                    } else {
                        layNAT.setVisibility(View.GONE);
                    }
                }
            });

            // A loaded component turns the switch on; otherwise the template is used and the panel
            // hidden.
            if (behaviorNearestAttackableTarget != null) {
                swNAT.setChecked(true);
                // A loaded within_radius of 0 is shown and saved as 25 unless the user edits it.
                if (behaviorNearestAttackableTarget.getWithin_radius() == 0) {
                    behaviorNearestAttackableTarget.setWithin_radius(25);
                }
            } else {
                swNAT.setChecked(false);
                behaviorNearestAttackableTarget = gson.fromJson(loadObject("behavior.nearest_attackable_target"), BehaviorNearestAttackableTarget.class);
                layNAT.setVisibility(View.GONE);
            }

            // Validated as slot 16.
            edtWithin_radiusNAT = (EditText) layNAT.findViewById(R.id.edtWithin_radius);
            edtWithin_radiusNAT.setText(behaviorNearestAttackableTarget.getWithin_radius() + "");


            // The filter row is inflated into the panel's lnNearestAttack container.
            LinearLayout lnNearestAttack = (LinearLayout) layNAT.findViewById(R.id.lnNearestAttack);
            View viewTypeFilter1 = View.inflate(getContext(), R.layout.layout_entity_type, null);
            lnNearestAttack.addView(viewTypeFilter1);

            rvFilter1 = (RecyclerView) viewTypeFilter1.findViewById(R.id.rvFilter);
            btnAddFilter1 = (Button) viewTypeFilter1.findViewById(R.id.btnAddFilter);

            // Without entity types the template array is used and the filter row hidden.
            if (behaviorNearestAttackableTarget.getEntity_types() == null) {
                EntityType[] entityTypes = gson.fromJson(loadObject("entity_type"), EntityType[].class);
                behaviorNearestAttackableTarget.setEntity_types(entityTypes);
                viewTypeFilter1.setVisibility(View.GONE);
            }
            // Only entry 0's families are shown and edited.
            arrFilter1 = behaviorNearestAttackableTarget.getEntity_types()[0].getFilters().getOther_with_families();

            // An absent family list becomes empty so the row and the dialog loop work with zero
            // entries.
            if (arrFilter1 == null) {
                arrFilter1 = new String[0];
            }

            // One-row horizontal grid as in the other filter rows.
            GridLayoutManager filter1LayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            rvFilter1.setLayoutManager(filter1LayoutManager);

            adapterFilter1 = new RecyclerViewBaseAdapter(getActivity(), arrFilter1);
            rvFilter1.setAdapter(adapterFilter1);

            btnAddFilter1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a family dialog that shares gvTypeFamily and listFilter with the other
                    // family dialogs.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                    dialog.setView(view);

                    // Emptied on each opening and refilled from arrFilter1 below.
                    listFilter = new ArrayList<>();

                    gvTypeFamily = (GridView) view.findViewById(R.id.gvFamilyType);
                    Button btnOk = (Button) view.findViewById(R.id.btnOK);
                    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                    btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                    // Arrays.asList is backed by strings, so sorting values also sorts strings,
                    // and strings[position] names the clicked grid item. Unlike the avoid-mob
                    // dialog, the entity's own family is not removed.
                    final String[] strings = getActivity().getResources().getStringArray(R.array.type_family);
                    List<String> values = Arrays.asList(strings);

                    Collections.sort(values);
                    TypeFamilyAdapter adapter = new TypeFamilyAdapter(values, getActivity());
                    gvTypeFamily.setAdapter(adapter);
                    gvTypeFamily.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


                    // The grid's live checked state, fetched after multiple choice is set.
                    final SparseBooleanArray checked = gvTypeFamily.getCheckedItemPositions();

                    // Matches ignore case and are stored in lowercase.
                    for (int i = 0; i < arrFilter1.length; i++)
                        for (int j = 0; j < strings.length; j++) {
                            if (arrFilter1[i].toLowerCase().equals(strings[j].toLowerCase())) {
                                gvTypeFamily.setItemChecked(j, true);
                                listFilter.add(strings[j].toLowerCase());
                            }
                        }

                    // Uses strings, which is sorted through values, so the index matches the grid.
                    gvTypeFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                            if (checked.get(position)) {
                                listFilter.add(strings[position].toLowerCase());
                            } else {
                                listFilter.remove(strings[position].toLowerCase());
                            }
                        }
                    });


                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK rebuilds arrFilter1, which saveToObject puts into entry 0's
                            // filters.
                            arrFilter1 = new String[listFilter.size()];
                            for (int i = 0; i < listFilter.size(); i++) {
                                arrFilter1[i] = listFilter.get(i).toLowerCase();
                            }
                            adapterFilter1 = new RecyclerViewBaseAdapter(getActivity(), arrFilter1);
                            rvFilter1.setAdapter(adapterFilter1);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();
                }
            });
        }

        if (components != null) {
            // Flee-sun section: no details, with the template standing in when absent.
            behaviorFleeSun = components.getBehaviorFleeSun();
            View lnBehaviorFS = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorFS.findViewById(R.id.txtComponentName);
            txt.setText(R.string.flee_sun);

            ImageButton imgFS = (ImageButton) lnBehaviorFS.findViewById(R.id.hintComponent);
            loadHintComponent(imgFS, getString(R.string.hint_flee_sun));

            swFS = (Switch) lnBehaviorFS.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorFS);

            if (behaviorFleeSun != null) {
                swFS.setChecked(true);
            } else {
                behaviorFleeSun = gson.fromJson(loadObject("behavior.flee_sun"), Behavior.class);
                swFS.setChecked(false);
            }
        }

        if (components != null) {
            // Player-ride-tamed has no template; saveToObject creates a new Behavior when the
            // switch is on, replacing any loaded one.
            behaviorPlayerRideTamed = components.getBehaviorPlayerRideTamed();
            View lnBehaviorPRT = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorPRT.findViewById(R.id.txtComponentName);
            txt.setText(R.string.player_ride_tamed);

            ImageButton imgPlayerCanTame = (ImageButton) lnBehaviorPRT.findViewById(R.id.hintComponent);
            loadHintComponent(imgPlayerCanTame, getString(R.string.hint_player_can_tame));

            swPRT = (Switch) lnBehaviorPRT.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorPRT);

            // Only presence sets the switch.
            if (behaviorPlayerRideTamed != null) {
                swPRT.setChecked(true);
            } else {
                swPRT.setChecked(false);
            }
        }

        if (components != null) {
            // Restrict-sun section: no details, template when absent.
            behaviorRestrictSun = components.getBehaviorRestrictSun();
            View lnBehaviorRS = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorRS.findViewById(R.id.txtComponentName);
            txt.setText(R.string.restrict_sun);

            ImageButton imgRS = (ImageButton) lnBehaviorRS.findViewById(R.id.hintComponent);
            loadHintComponent(imgRS, getString(R.string.hint_restrict_sun));

            swRestrictSun = (Switch) lnBehaviorRS.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorRS);

            if (behaviorRestrictSun != null) {
                swRestrictSun.setChecked(true);
            } else {
                swRestrictSun.setChecked(false);
                behaviorRestrictSun = gson.fromJson(loadObject("behavior.restrict_sun"), Behavior.class);
            }
        }

        if (components != null) {
            // Resist-fall-damage section: no details, template when absent.
            fallDamage = components.getFallDamage();
            View lnBehaviorFD = View.inflate(getContext(), R.layout.layout_component_choose, null);
            TextView txt = (TextView) lnBehaviorFD.findViewById(R.id.txtComponentName);
            txt.setText(R.string.resist_fall_damage);

            ImageButton imgFallDamage = (ImageButton) lnBehaviorFD.findViewById(R.id.hintComponent);
            loadHintComponent(imgFallDamage, getString(R.string.hint_resist_fall_damage));

            swFallDamage = (Switch) lnBehaviorFD.findViewById(R.id.swChoose);
            lnContainBehavior.addView(lnBehaviorFD);

            if (fallDamage != null) {
                swFallDamage.setChecked(true);
            } else {
                swFallDamage.setChecked(false);
                // The template keeps fallDamage non-null, so switching it on saves the template's
                // value.
                fallDamage = gson.fromJson(loadObject("fall_damage"), SomeValue.class);
            }
        }
    }

    /**
     * Hides both section containers and then shows the view with the given id, which may be one of
     * them.
     */
    private void setVisibility(int id) {
        lnContainBehavior.setVisibility(View.GONE);
        lnContainAttack.setVisibility(View.GONE);
        view.findViewById(id).setVisibility(View.VISIBLE);
    }

    /**
     * Shared for templates, health round-trips and the save log.
     */
    Gson gson = new GsonBuilder().create();

    /**
     * Fills the basic section from components, using asset templates for absent values, and
     * captures every component that has no control here so setObjectToComponent can put it back.
     * It needs the views bound by loadControl.
     */
    public void loadData() {
        if (components != null) {
            // health stays the object saveToObject later updates.
            health = components.getHealth();
            if (health == null) {
                String json = loadObject("health");
                health = gson.fromJson(json, SomeValue.class);
            }

            // Health may be a scalar or an object; the object form is converted through JSON to
            // Value and its range_max is shown.
            if (health.getValue() instanceof String || health.getValue() instanceof Number) {
                edHealth.setText(health.getValue() + "");
            } else {
                // Serialising and parsing again turns the generic value into a typed Value.
                String json = gson.toJson(health.getValue());
                Value value = gson.fromJson(json, Value.class);
                edHealth.setText(value.getRange_max() + "");
            }

            // Movement speed is shown as its raw value.
            movement = components.getMovement();
            if (movement == null) {
                String json = loadObject("movement");
                movement = gson.fromJson(json, SomeValue.class);
            }
            // Validated as slot 2.
            edMovespeed.setText(movement.getValue() + "");

            // Family list; the template supplies one when the entity has none.
            typeFamily = components.getTypeFamily();
            if (typeFamily == null) {
                String json = loadObject("type_family");
                typeFamily = gson.fromJson(json, TypeFamily.class);
            }
            // The working copy edited by the dialog and written back in saveToObject.
            arrTypeFamily = typeFamily.getFamily();
            GridLayoutManager typeFamilyLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
            rvTypeFamily.setLayoutManager(typeFamilyLayoutManager);
            adapter = new RecyclerViewBaseAdapter(getActivity(), arrTypeFamily);
            rvTypeFamily.setAdapter(adapter);

            // Same dialog pattern as the filter dialogs: listTypeFamily is rebuilt from
            // arrTypeFamily on opening and replaces it only on OK.
            btnAddTypeFamily.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_family_type, null);
                    dialog.setView(view);

                    // Emptied on each opening and refilled from arrTypeFamily below.
                    listTypeFamily = new ArrayList<>();

                    gvTypeFamily = (GridView) view.findViewById(R.id.gvFamilyType);
                    Button btnOk = (Button) view.findViewById(R.id.btnOK);
                    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                    btnOk.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));

                    final String[] strings = getActivity().getResources().getStringArray(R.array.type_family);
                    // Arrays.asList is backed by strings, so sorting values also sorts strings and
                    // strings[position] matches the grid.
                    List<String> values = Arrays.asList(strings);

                    Collections.sort(values);
                    TypeFamilyAdapter adapter = new TypeFamilyAdapter(values, getActivity());
                    gvTypeFamily.setAdapter(adapter);
                    gvTypeFamily.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);


                    final SparseBooleanArray checked = gvTypeFamily.getCheckedItemPositions();

                    for (int i = 0; i < arrTypeFamily.length; i++)
                        for (int j = 0; j < strings.length; j++) {
                            // Matches ignore case and are stored in lowercase.
                            if (arrTypeFamily[i].toLowerCase().equals(strings[j].toLowerCase())) {
                                gvTypeFamily.setItemChecked(j, true);
                                listTypeFamily.add(strings[j].toLowerCase());
                            }
                        }

                    gvTypeFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                            if (checked.get(position)) {
                                listTypeFamily.add(strings[position].toLowerCase());
                            } else {
                                listTypeFamily.remove(strings[position].toLowerCase());
                            }
                        }
                    });


                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK rebuilds arrTypeFamily in lowercase, in selection order.
                            arrTypeFamily = new String[listTypeFamily.size()];
                            for (int i = 0; i < listTypeFamily.size(); i++) {
                                arrTypeFamily[i] = listTypeFamily.get(i).toLowerCase();
                            }
                            // EditorFragment.this is needed because the local adapter for the grid
                            // hides the field of the same name.
                            EditorFragment.this.adapter = new RecyclerViewBaseAdapter(getActivity(), arrTypeFamily);
                            rvTypeFamily.setAdapter(EditorFragment.this.adapter);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();
                }
            });

            // Scale is shown as its raw value; saveToObject reads it back as a Double.
            scale = components.getScale();
            if (scale == null) {
                String json = loadObject("scale");
                scale = gson.fromJson(json, SomeValue.class);
            }

            // Validated as slot 3.
            edScale.setText(scale.getValue() + "");

            // Only presence matters here; saveToObject writes a fresh template when the switch is
            // on.
            if (components.getBurns_in_daylight() != null) {
                swBurnsInDaylight.setChecked(true);
            } else {
                swBurnsInDaylight.setChecked(false);
            }

            // The name field and title show the id without its prefix; saveToObject adds
            // "minecraft:" back to the trimmed text, so minecraft:zombie is edited as zombie.
            if (components.getIdentifier() != null && components.getIdentifier().getId() != null) {
                String nameofEntity = entities.getEntity().getComponents().getIdentifier().getId().replace("minecraft:", "");
                edName.setText(nameofEntity);
                getActivity().setTitle(nameofEntity);
            }

            // A loaded hurt_when_wet with value false leaves the switch at its layout default. An
            // absent one becomes a new IsStackable, so saveToObject has an object to set.
            hurtWhenWet = components.getHurtWhenWet();
            if (hurtWhenWet != null) {
                if (hurtWhenWet.isValue()) {
                    swHurWhenWet.setChecked(true);
                }
            } else {
                hurtWhenWet = new IsStackable();
            }

            // The switch mirrors the stored flag. saveToObject writes the flag while the switch is
            // on and drops it when it is off.
            if (components.isFire_immune()) {
                swFireImmune.setChecked(true);
            } else {
                swFireImmune.setChecked(false);
            }

            // The breathable details are inflated into lnBreathable and shown or hidden with its
            // switch.
            View viewBreathable = activityInflater.inflate(R.layout.layout_breathable, null);
            lnBreathable.addView(viewBreathable);

            // Validated as slot 5.
            edTotalSupply = (EditText) viewBreathable.findViewById(R.id.edTotalSupply);
            swGeneratesBubbles = (Switch) viewBreathable.findViewById(R.id.swGeneratesBubbles);

            // A loaded component shows the details; otherwise the template is used and the details
            // hidden.
            breathable = components.getBreathable();
            if (breathable != null) {
                swBreathable.setChecked(true);
                viewBreathable.setVisibility(View.VISIBLE);
            } else {
                swBreathable.setChecked(false);
                viewBreathable.setVisibility(View.GONE);
                String json = loadObject("breathable");
                breathable = gson.fromJson(json, Breathable.class);
            }

            // The %d format requires getTotalSupply to return an integral type.
            edTotalSupply.setText(String.format("%d", breathable.getTotalSupply()));
            if (breathable.isGeneratesBubbles()) {
                swGeneratesBubbles.setChecked(true);
            } else {
                swGeneratesBubbles.setChecked(false);
            }

            // Only toggles visibility; the values are read when saving.
            swBreathable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swBreathable.isChecked()) {
                        viewBreathable.setVisibility(View.VISIBLE);
                    } else {
                        viewBreathable.setVisibility(View.GONE);
                    }
                }
            });


            // The local lnInventory hides the container field; this.lnInventory is the container
            // and the local is the inflated detail view.
            View lnInventory = activityInflater.inflate(R.layout.layout_inventory, null);
            this.lnInventory.addView(lnInventory);

            // Validated as slot 6.
            edInventorySize = (EditText) lnInventory.findViewById(R.id.editInventorySize);

            // A loaded inventory shows the details; otherwise the template is used and the details
            // hidden.
            inventory = components.getInventory();
            if (inventory != null) {
                swInventory.setChecked(true);
                lnInventory.setVisibility(View.VISIBLE);
            } else {
                swInventory.setChecked(false);
                lnInventory.setVisibility(View.GONE);
                inventory = gson.fromJson(loadObject("inventory"), Inventory.class);
            }
            // Shown from the loaded object or the template.
            edInventorySize.setText(String.format("%d", inventory.getInventory_size()));

            swInventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swInventory.isChecked()) {
                        lnInventory.setVisibility(View.VISIBLE);
                    } else {
                        lnInventory.setVisibility(View.GONE);
                    }
                }
            });


            // Seat position fields, validated as slots 7, 8 and 9.
            View viewSeats = activityInflater.inflate(R.layout.layout_seats, null);
            lnSeats.addView(viewSeats);

            edSeatsPositionX = (EditText) viewSeats.findViewById(R.id.edSeatsPositionX);
            edSeatsPositionY = (EditText) viewSeats.findViewById(R.id.edSeatsPositionY);
            edSeatsPositionZ = (EditText) viewSeats.findViewById(R.id.edSeatsPositionZ);

            // A rideable with seats turns the switch on. A rideable without seats leaves the
            // switch and view at their layout defaults. With no rideable, the template is used and
            // the view hidden.
            rideable = components.getRideable();
            if (rideable != null) {
                if (rideable.getSeats() != null) {
                    swSeats.setChecked(true);
                    viewSeats.setVisibility(View.VISIBLE);
                }
            } else {
                swSeats.setChecked(false);
                viewSeats.setVisibility(View.GONE);
                rideable = gson.fromJson(loadObject("rideable"), Rideable.class);
            }

            // Only the first seat's position is shown, and it must hold at least three numbers.
            if(rideable.getSeats()!=null) {
                // %s prints the doubles as Java formats them, such as 0.6.
                double[] position = rideable.getSeats()[0].getPosition();
                edSeatsPositionX.setText(String.format("%s", position[0]));
                edSeatsPositionY.setText(String.format("%s", position[1]));
                edSeatsPositionZ.setText(String.format("%s", position[2]));
            }


            swSeats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swSeats.isChecked()) {
                        viewSeats.setVisibility(View.VISIBLE);
                    } else {
                        viewSeats.setVisibility(View.GONE);
                    }
                }
            });


            // The local lnTeleport hides the container field, as with inventory.
            View lnTeleport = activityInflater.inflate(R.layout.layout_teleport, null);
            this.lnTeleport.addView(lnTeleport);
            edTeleportTime = (EditText) lnTeleport.findViewById(R.id.edTeleportTime);
            edTargetDistance = (EditText) lnTeleport.findViewById(R.id.edTargetDistance);

            // A loaded teleport shows the details; otherwise the template is used and the details
            // hidden.
            teleport = components.getTeleport();
            if (teleport != null) {
                swTeleport.setChecked(true);
                lnTeleport.setVisibility(View.VISIBLE);
            } else {
                swTeleport.setChecked(false);
                lnTeleport.setVisibility(View.GONE);
                teleport = gson.fromJson(loadObject("teleport"), Teleport.class);
            }
            // Validated as slots 10 and 11.
            edTeleportTime.setText(teleport.getMaxRandomTeleportTime() + "");
            edTargetDistance.setText(teleport.getTargetDistance() + "");

            swTeleport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (swTeleport.isChecked()) {
                        lnTeleport.setVisibility(View.VISIBLE);
                    } else {
                        lnTeleport.setVisibility(View.GONE);
                    }
                }
            });


            // Components with no control on this screen are captured so setObjectToComponent can
            // put the non-null ones back.
            movementSway = components.getMovementSway();
            underwaterMovement = components.getUnderwaterMovement();
            navigationGeneric = components.getNavigationGeneric();
            jumpStatic = components.getJumpStatic();
            physics = components.getPhysics();
            movementGlide = components.getMovementGlide();
            movementAmphibious = components.getMovementAmphibious();
            movementFly = components.getMovementFly();
            movementGeneric = components.getMovementGeneric();
            canFly = components.getCanFly();
            navigationFly = components.getNavigationFly();
            behaviorRandomSwim = components.getBehaviorRandomSwim();
            behaviorSwimWander = components.getBehaviorSwimWander();
            behaviorRandomBreach = components.getBehaviorRandomBreach();
            behaviorMoveToWater = components.getBehaviorMoveToWater();
            behaviorCircleAroundAnchor = components.getBehaviorCircleAroundAnchor();
            behaviorSwoopAttack = components.getBehaviorSwoopAttack();
            behaviorStompTurtleEgg = components.getBehaviorStompTurtleEgg();
            on_start_landing = components.getOn_start_landing();
            on_start_takeoff = components.getOn_start_takeoff();
            on_death = components.getOn_death();
            knockbackResistance = components.getKnockbackResistance();
            flyingSpeed = components.getFlyingSpeed();
            horseJumpStrength = components.getHorseJumpStrength();
            level = components.getLevel();
            exhaustion = components.getExhaustion();
            experience = components.getExperience();
            followRange = components.getFollowRange();
            spawnReinforcement = components.getSpawnReinforcements();
            behaviorFollowParent = components.getBehaviorFollowParent();
            behaviorBreakDoor = components.getBehaviorBreakDoor();
            behaviorRandomLookAround = components.getBehaviorRandomLookAround();
            behaviorEndermanLeaveBlock = components.getBehaviorEndermanLeaveBlock();
            behaviorEndermanTakeBlock = components.getBehaviorEndermanTakeBlock();
            behaviorGuardianAttack = components.getBehaviorGuardianAttack();
            behaviorSlimeFloat = components.getBehaviorSlimeFloat();
            behaviorSlime = components.getBehaviorSlimeAttack();
            behaviorSlimeRandomDirection = components.getBehaviorSlimeRandomDirection();
            behaviorSlimeKeepOnJumping = components.getBehaviorSlimeKeepOnJumping();
            behaviorOcelotSitOnBlock = components.getBehaviorOcelotSitOnBlock();
            behaviorSquid = components.getBehaviorSquidDive();
            behaviorSilverfishMergeWithStone = components.getBehaviorSilverfishMergeWithStone();
            behaviorSquidMoveAwayFromGround = components.getBehaviorSquidMoveAwayFromGround();
            behaviorSquidFlee = components.getBehaviorSquidFlee();
            behaviorSquidIdle = components.getBehaviorSquidIdle();
            behaviorSquidOutOfWater = components.getBehaviorSquidOutOfWater();
            behaviorMoveIndoors = components.getBehaviorMoveIndoors();
            behaviorRestrictOpenDoor = components.getBehaviorRestrictOpenDoor();
            behaviorOfferFlower = components.getOfferFlower();
            behaviorWitherTargetHighestDamage = components.getWitherTargetHighestDamage();
            behaviorWitherRandomAttackPosGoal = components.getWitherRandomAttackPosGoal();
            behaviorStayWhileSitting = components.getStayWhileSitting();
            behaviorRunAroundLikeCrazy = components.getBehaviorRunAroundLikeCrazy();
            behaviorFollowCaravan = components.getBehaviorFollowCaravan();
            behaviorChargeAttack = components.getBehaviorChargeAttack();
            behaviorBeg = components.getBehaviorBeg();
            behaviorEatBlock = components.getBehaviorEatBlock();
            behaviorHurtByTarget = components.getBehaviorHurtByTarget();
            behaviorMountPathing = components.getBehaviorMountPathing();
            behaviorRandomStroll = components.getBehaviorRandomStroll();
            behaviorLookAtPlayer = components.getBehaviorLookAtPlayer();
            behaviorSwell = components.getBehaviorSwell();
            behaviorMoveTowardsTarget = components.getBehaviorMoveTowardsTarget();
            behaviorMoveThroughVillage = components.getBehaviorMoveThroughVillage();
            behaviorTempt = components.getBehaviorTempt();
            behaviorRaidGarden = components.getBehaviorRaidGarden();
            behaviorOcelotAttack = components.getBehaviorOcelotAttack();
            behaviorPickupItems = components.getBehaviorPickupItems();
            behaviorSummonEntity = components.getBehaviorSummonEntity();
            behaviorSendEvent = components.getBehaviorSendEvent();
            behaviorLookAtEntity = components.getBehaviorLookAtEntity();
            peek = components.getPeek();
            boostable = components.getBoostable();
            isStackable = components.getIsStackable();
            damageSensors = components.getDamageSensors();
            targetNearbySensor = components.getTargetNearbySensor();
            onTargetEscape = components.getOnTargetEscape();
            healable = components.getHealable();
            isTamed = components.getIsTamed();
            equippable = components.getEquippable();
            railMovement = components.getRailMovement();
            railSensor = components.getRailSensor();
            npc = components.getNpc();
            itemControllable = components.getItemControllable();
            navigationWalk = components.getNavigationWalk();
            movementBasic = components.getMovementBasic();
            canClimb = components.getCanClimb();
            onTargetAcquired = components.getOnTargetAcquired();
        }
    }

    // save
    public void saveToObject() {

        // Each switched-off component becomes null; switched-on ones keep the loaded or template
        // object and take the field values. A parse failure is printed and leaves the previous
        // value, which the arrError check before saving normally prevents for fields that need a
        // double.
        if (!swFloat.isChecked()) {
            behaviorFloat = null;
        }

        if (!swPanic.isChecked()) {
            behaviorPanic = null;
        }

        // Breeding is written where it was found: into the adult group when that group already
        // holds a breedable, otherwise into components. The mate type is the identifier as it
        // stands before the rename further down.
        if (swBreed.isChecked()) {
            // defPosBaby, an index into type_animal, picks the id here, so id_animal must list the
            // same animals in the same order.
            String[] arrId = getResources().getStringArray(R.array.id_animal);
            // The adult check decides between the group and the top-level location.
            if (component_groups.getAdult() != null) {
                if (component_groups.getAdult().getBreedable() != null) {
                    component_groups.getAdult().setBreedable(breedable);
                    component_groups.getAdult().getBreedable().getBreedsWith()[0].setBabyType(arrId[defPosBaby]);
                    component_groups.getAdult().getBreedable().getBreedsWith()[0].setMateType(components.getIdentifier().getId());
                    component_groups.getAdult().getBreedable().setBreedItems(breedItems);
                }else{
                    components.setBreedable(breedable);
                    components.getBreedable().getBreedsWith()[0].setBabyType(arrId[defPosBaby]);
                    components.getBreedable().getBreedsWith()[0].setMateType(components.getIdentifier().getId());
                    components.getBreedable().setBreedItems(breedItems);
                }
            }else{
                components.setBreedable(breedable);
                components.getBreedable().getBreedsWith()[0].setBabyType(arrId[defPosBaby]);
                components.getBreedable().getBreedsWith()[0].setMateType(components.getIdentifier().getId());
                components.getBreedable().setBreedItems(breedItems);
            }

        } else {
            // Off clears the breedable from the same place the on branch would write to.
            if (component_groups.getAdult() != null) {
                if (component_groups.getAdult().getBreedable() != null) {
                    component_groups.getAdult().setBreedable(null);
                }else{
                    components.setBreedable(null);
                }
            }else{
                components.setBreedable(null);
            }
            // The breed behavior goes together with the breedable data.
            behaviorBreed = null;
        }

        // Entry 0 gets a new Filters whose other_with_families is arrFilter, replacing whatever
        // filters it had.
        if (swAMT.isChecked()) {
            // The array kept on the behavior is changed in place.
            EntityType[] entityTypes = behaviorAvoidMobType.getEntity_types();
            Filters filters = new Filters();
            filters.setOther_with_families(arrFilter);
            entityTypes[0].setFilters(filters);
            behaviorAvoidMobType.setEntity_types(entityTypes);
        } else {
            behaviorAvoidMobType = null;
        }

        // Only the speed multiplier and track_target are read back for melee.
        if (swMA.isChecked()) {
            try {
                behaviorMeleeAttack.setSpeed_multiplier(Double.parseDouble(edtSpeed_multiplierMA.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // lma's switch was set from track_target in loadBehavior.
            behaviorMeleeAttack.setTrack_target(lma.swChoose.isChecked());
        } else {
            // Off also drops the move-towards-restriction behavior loaded with melee.
            behaviorMeleeAttack = null;
            behaviorMoveTowardsRestriction = null;
        }

        // Both branches set def and type from defPos; the dragon differs only in where
        // setObjectToComponent stores the shooter.
        if (swRA.isChecked()) {
            final String[] arrType = getResources().getStringArray(R.array.type);
            final String[] arrDef = getResources().getStringArray(R.array.def);
            if (components.getIdentifier().getId().equals("minecraft:dragon")) {
                shooter.setDef(arrDef[defPos]);
                shooter.setType(arrType[defPos]);
            } else {
                shooter.setDef(arrDef[defPos]);
                shooter.setType(arrType[defPos]);
            }

            try {
                behaviorRangedAttack.setSpeed_multiplier(Double.parseDouble(edtSpeed_multiplierRA.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                behaviorRangedAttack.setAttack_radius(Double.parseDouble(edtAttack_radiusRA.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                behaviorRangedAttack.setBurst_shots(Double.parseDouble(edBurstShots.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                behaviorRangedAttack.setBurst_interval(Double.parseDouble(edBurstInterval.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // Both branches drop the shooter; setObjectToComponent then clears it from the dragon
            // group or from components.
            if (components.getIdentifier().getId().equals("minecraft:dragon")) {
                shooter = null;
            } else {
                shooter = null;
            }
            behaviorRangedAttack = null;
        }

        // Only yd is read back for leap at target.
        if (swLAT.isChecked()) {
            try {
                behaviorLeapAtTarget.setYd(Double.parseDouble(edtYdLAT.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            behaviorLeapAtTarget = null;
        }

        if (swNAT.isChecked()) {
            try {
                // within_radius is parsed as an integer, so a value such as 2.5, which passes the
                // double check, is left at its previous value.
                behaviorNearestAttackableTarget.setWithin_radius(Integer.parseInt(edtWithin_radiusNAT.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // As with avoid-mob, entry 0's filters are replaced by a new Filters holding
            // arrFilter1.
            EntityType[] entityTypes = behaviorNearestAttackableTarget.getEntity_types();
            Filters filters = new Filters();
            filters.setOther_with_families(arrFilter1);
            entityTypes[0].setFilters(filters);
            behaviorNearestAttackableTarget.setEntity_types(entityTypes);
        } else {
            behaviorNearestAttackableTarget = null;
        }

        if (!swFS.isChecked()) {
            behaviorFleeSun = null;
        }

        // A new empty Behavior is written when on, so a loaded one's contents are not kept.
        if (swPRT.isChecked()) {
            behaviorPlayerRideTamed = new Behavior();
        } else {
            behaviorPlayerRideTamed = null;
        }

        // An empty field gives "minecraft:" as the id; zombie gives minecraft:zombie. Checks
        // further down read the new id.
        name = edName.getText().toString().trim();
        components.getIdentifier().setId("minecraft:" + name);

        if (!swRestrictSun.isChecked()) {
            behaviorRestrictSun = null;
        }

        if (!swFallDamage.isChecked()) {
            fallDamage = null;
        }

        // Tameable is written where it was found: into the wild group when that group already
        // holds one, otherwise into components.
        if(swTamable.isChecked()) {
            if (component_groups.getWild() != null) {
                if(component_groups.getWild().getTameable()!=null) {
                    tameable.setTameItems(tameItems);
                    component_groups.getWild().setTameable(tameable);
                }else{
                    tameable.setTameItems(tameItems);
                    components.setTameable(tameable);
                }
            }else{
                tameable.setTameItems(tameItems);
                components.setTameable(tameable);
            }
        }else{
            // Off clears it from the same place the on branch would write to.
            if (component_groups.getWild() != null) {
                if(component_groups.getWild().getTameable()!=null){
                    component_groups.getWild().setTameable(null);
                }else {
                    components.setTameable(null);
                }
            }else{
                components.setTameable(null);
            }
        }

        // An existing transformation keeps its object and only its target changes; otherwise the
        // template is attached to components. The length check guards only the template case,
        // falling back to minecraft:bat when defPosTransformed is past the end of id_animal.
        if (swTransformes.isChecked()) {
            String[] id = getResources().getStringArray(R.array.id_animal);
            if (component_groups.getTransformed() != null) {
                component_groups.getTransformed().getTransformation().setInto(id[defPosTransformed]);
            } else if (components.getTransformed() != null) {
                components.getTransformed().getTransformation().setInto(id[defPosTransformed]);
            } else {
                components.setTransformed(transformed);
                // For example, with five ids and defPosTransformed 5, the target becomes
                // minecraft:bat.
                if (id.length > defPosTransformed) {
                    components.getTransformed().getTransformation().setInto(id[defPosTransformed]);
                } else {
                    components.getTransformed().getTransformation().setInto("minecraft:bat");
                }
            }
        } else {
            // Off removes the transformation from the group if it is there, otherwise from
            // components.
            if (component_groups.getTransformed() != null) {
                component_groups.setTransformed(null);
            } else {
                components.setTransformed(null);
            }
        }

        if (edHealth.getText() != null) {
            try {
                double healthValue = Double.parseDouble(edHealth.getText().toString().trim());
                // A scalar health gets both value and max set to the entry. An object health is
                // round-tripped through JSON into Value, and both range ends are set to the entry
                // once it differs from the shown max: a stored range of 10 to 20 is shown as 20 and
                // kept as 10 to 20 while the field stays 20.
                if (health.getValue() instanceof String || health.getValue() instanceof Number) {
                    health.setValue(healthValue);
                    health.setMax(healthValue);
                } else {
                    String json = gson.toJson(health.getValue());
                    Value value = gson.fromJson(json, Value.class);
                    if (healthValue != value.getRange_max()) {
                        value.setRange_max(healthValue);
                        value.setRange_min(healthValue);
                    }
                    health.setValue(value);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // value and max both take the typed speed; a parse failure keeps both.
        if (edMovespeed.getText() != null) {
            try {
                movement.setValue(Double.parseDouble(edMovespeed.getText().toString().trim()));
                movement.setMax(Double.parseDouble(edMovespeed.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Without a family array the component becomes an empty TypeFamily.
        if (arrTypeFamily == null) {
            typeFamily = new TypeFamily();
        } else {
            typeFamily.setFamily(arrTypeFamily);
        }

        // The scale block also drives the collision box resize below.
        if (edScale.getText() != null) {
            // The old scale is read before the new value is stored, as the base of the collision
            // box ratio.
            Double scaleOld = (Double) scale.getValue();
            String size = edScale.getText().toString().trim();

            boolean scaleChange = false;
            try {
                scaleChange = Double.parseDouble(size) != scaleOld.doubleValue();
                scale.setValue(Double.parseDouble(size));
                scale.setMax(Double.parseDouble(size));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The collision box is taken from components before the resize, so its stored height
            // and width are the base; without one only the scale changes.
            collisionBox = components.getCollisionBox();

            // scaleChange is true only when the typed size parsed and differs from the old scale.
            // Height and width are multiplied by new divided by old, so repeated changes do not
            // compound. For example, going from scale 1.5 to 2 turns a height of 1.95 into 2.6.
            if (collisionBox != null && scaleChange) {
                try {
                    collisionBox.setHeight(components.getCollisionBox().getHeight() * Double.parseDouble(size) / scaleOld);
                    collisionBox.setWidth(components.getCollisionBox().getWidth() * Double.parseDouble(size) / scaleOld);
                } catch (NumberFormatException e) {
                    collisionBox.setHeight(components.getCollisionBox().getHeight());
                    collisionBox.setWidth(components.getCollisionBox().getWidth());
                    e.printStackTrace();
                }
            }
        }

        // Both attack damage and attack get the same integer; 2.5 passes the double check but
        // fails here, leaving the previous values.
        if (swAttackDamage.isChecked()) {
            if (edAttackDamage.getText() != null) {
                try {
                    attackDamage.setValue(Integer.parseInt(edAttackDamage.getText().toString().trim()));
                    attack.setDamage(Integer.parseInt(edAttackDamage.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            attackDamage = null;
            attack = null;
        }

        // Each save with the switch on writes a fresh template, so the fields of a loaded
        // burns_in_daylight component are not carried over.
        if (swBurnsInDaylight.isChecked()) {
            burnsInDaylight = gson.fromJson(loadObject("burns_in_daylight"), BurnsInDaylight.class);
        } else {
            burnsInDaylight = null;
        }

        // On stores true on the object prepared in loadData; off removes the component.
        if (swHurWhenWet.isChecked()) {
            hurtWhenWet.setValue(swHurWhenWet.isChecked());
        } else {
            hurtWhenWet = null;
        }

        if (swFireImmune.isChecked()) {
            components.setFire_immune(swFireImmune.isChecked());
        } else {
            components.setFire_immune(null);
        }

        // The identifier here already carries the renamed id. setBreathesAir(true) runs for every
        // entity except squid, whose flag stays as loaded or templated.
        if (swBreathable.isChecked()) {
            if (!entities.getEntity().getComponents().getIdentifier().getId().replace("minecraft:", "").equals("squid"))
                breathable.setBreathesAir(true);

            // Bubbles follow the inner switch; the supply is an integer like the inventory size.
            breathable.setGeneratesBubbles(swGeneratesBubbles.isChecked());
            try {
                breathable.setTotalSupply(Integer.parseInt(edTotalSupply.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            breathable = null;
        }

        // Inventory size is an integer; 2.5 leaves the previous size in place.
        if (swInventory.isChecked()) {
            try {
                inventory.setInventory_size(Integer.parseInt(edInventorySize.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            inventory = null;
        }

        // Seats save only the first seat's position; off removes the whole rideable component.
        if (swSeats.isChecked()) {
            Seats[] seats = rideable.getSeats();
            // A rideable loaded without seats gets one, which holds the position below.
            if (seats == null)
                seats = new Seats[]{new Seats()};

            // Defaults apply per coordinate, and parsing stops at the first failure, so with x "1"
            // and y "a" the seat gets 1, 0.6 and -0.2.
            double x = 0;
            double y = 0.6;
            double z = -0.2;
            try {
                x = (Double.parseDouble(edSeatsPositionX.getText().toString()));
                y = (Double.parseDouble(edSeatsPositionY.getText().toString()));
                z = (Double.parseDouble(edSeatsPositionZ.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double[] position = {x, y, z};
            // Only the first seat's position is replaced; other seats keep theirs.
            seats[0].setPosition(position);
            rideable.setSeats(seats);
        } else {
            rideable = null;
        }

        // Teleport time is parsed as an integer and distance as a double; each failure keeps its
        // own previous value.
        if (swTeleport.isChecked()) {
            try {
                teleport.setMaxRandomTeleportTime(Integer.parseInt(edTeleportTime.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                teleport.setTargetDistance(Double.parseDouble(edTargetDistance.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            teleport = null;
        }
    }

    /**
     * Writes saveToObject's results onto components and must run after it. The first group is
     * written unconditionally, so a null there removes that component. The pass-through components
     * are written only when non-null, leaving components as they were otherwise.
     */
    void setObjectToComponent() {
        // Behaviors set to null in saveToObject are removed from the entity here.
        components.setBehaviorFloat(behaviorFloat);
        components.setBehaviorPanic(behaviorPanic);

        components.setBehaviorBreed(behaviorBreed);
        components.setBehaviorAvoidMobType(behaviorAvoidMobType);

        components.setBehaviorMeleeAttack(behaviorMeleeAttack);
        components.setBehaviorMoveTowardsRestriction(behaviorMoveTowardsRestriction);
        components.setBehaviorRangedAttack(behaviorRangedAttack);
        components.setBehaviorLeapAtTarget(behaviorLeapAtTarget);
        components.setBehaviorNearestAttackableTarget(behaviorNearestAttackableTarget);

        components.setBehaviorFleeSun(behaviorFleeSun);
        components.setBehaviorPlayerRideTamed(behaviorPlayerRideTamed);
        components.setBehaviorRestrictSun(behaviorRestrictSun);

        // Basic values are always written; collisionBox is the one read back in saveToObject.
        components.setHealth(health);
        components.setMovement(movement);
        components.setScale(scale);
        components.setCollisionBox(collisionBox);
        components.setTypeFamily(typeFamily);

        components.setHurtWhenWet(hurtWhenWet);
        components.setBreathable(breathable);
        components.setInventory(inventory);
        components.setRideable(rideable);
        components.setTeleport(teleport);
        components.setBurns_in_daylight(burnsInDaylight);

        // attack and attackDamage are null together when attack damage is off.
        components.setAttack(attack);
        components.setAttackDamage(attackDamage);
        components.setFallDamage(fallDamage);

        // Pass-through components captured in loadData go back onto components unchanged.
        if (movementSway != null)
            components.setMovementSway(movementSway);

        if (navigationGeneric != null)
            components.setNavigationGeneric(navigationGeneric);

        if (underwaterMovement != null)
            components.setUnderwaterMovement(underwaterMovement);

        if (jumpStatic != null)
            components.setJumpStatic(jumpStatic);

        if (physics != null)
            components.setPhysics(physics);

        if (movementGlide != null)
            components.setMovementGlide(movementGlide);

        if (movementAmphibious != null)
            components.setMovementAmphibious(movementAmphibious);

        if (movementFly != null)
            components.setMovementFly(movementFly);

        if (movementGeneric != null)
            components.setMovementGeneric(movementGeneric);

        if (canFly != null)
            components.setCanFly(canFly);

        if (navigationFly != null)
            components.setNavigationFly(navigationFly);

        if (behaviorRandomSwim != null)
            components.setBehaviorRandomSwim(behaviorRandomSwim);

        if (behaviorSwimWander != null)
            components.setBehaviorSwimWander(behaviorSwimWander);

        if (behaviorRandomBreach != null)
            components.setBehaviorRandomBreach(behaviorRandomBreach);

        if (behaviorMoveToWater != null)
            components.setBehaviorMoveToWater(behaviorMoveToWater);

        if (behaviorCircleAroundAnchor != null)
            components.setBehaviorCircleAroundAnchor(behaviorCircleAroundAnchor);

        if (behaviorSwoopAttack != null)
            components.setBehaviorSwoopAttack(behaviorSwoopAttack);

        if (behaviorStompTurtleEgg != null)
            components.setBehaviorStompTurtleEgg(behaviorStompTurtleEgg);

        if (on_start_landing != null)
            components.setOn_start_landing(on_start_landing);

        if (on_start_takeoff != null)
            components.setOn_start_takeoff(on_start_takeoff);

        if (on_death != null)
            components.setOn_death(on_death);

        if (knockbackResistance != null)
            components.setKnockbackResistance(knockbackResistance);

        if (flyingSpeed != null)
            components.setFlyingSpeed(flyingSpeed);

        if (horseJumpStrength != null)
            components.setHorseJumpStrength(horseJumpStrength);

        if (level != null)
            components.setLevel(level);

        if (exhaustion != null)
            components.setExhaustion(exhaustion);

        if (experience != null)
            components.setExperience(experience);

        if (followRange != null)
            components.setFollowRange(followRange);

        if (spawnReinforcement != null)
            components.setSpawnReinforcements(spawnReinforcement);

        if (behaviorFollowParent != null)
            components.setBehaviorFollowParent(behaviorFollowParent);

        if (behaviorBreakDoor != null)
            components.setBehaviorBreakDoor(behaviorBreakDoor);

        if (behaviorRandomLookAround != null)
            components.setBehaviorRandomLookAround(behaviorRandomLookAround);

        if (behaviorEndermanLeaveBlock != null)
            components.setBehaviorEndermanLeaveBlock(behaviorEndermanLeaveBlock);

        if (behaviorEndermanTakeBlock != null)
            components.setBehaviorEndermanTakeBlock(behaviorEndermanTakeBlock);

        if (behaviorGuardianAttack != null)
            components.setBehaviorGuardianAttack(behaviorGuardianAttack);

        if (behaviorSlimeFloat != null)
            components.setBehaviorSlimeFloat(behaviorSlimeFloat);

        if (behaviorSlime != null)
            components.setBehaviorSlimeAttack(behaviorSlime);

        if (behaviorSlimeRandomDirection != null)
            components.setBehaviorSlimeRandomDirection(behaviorSlimeRandomDirection);

        if (behaviorSlimeKeepOnJumping != null)
            components.setBehaviorSlimeKeepOnJumping(behaviorSlimeKeepOnJumping);

        if (behaviorOcelotSitOnBlock != null)
            components.setBehaviorOcelotSitOnBlock(behaviorOcelotSitOnBlock);

        if (behaviorSquid != null)
            components.setBehaviorSquidDive(behaviorSquid);

        if (behaviorSilverfishMergeWithStone != null)
            components.setBehaviorSilverfishMergeWithStone(behaviorSilverfishMergeWithStone);

        if (behaviorSquidMoveAwayFromGround != null)
            components.setBehaviorSquidMoveAwayFromGround(behaviorSquidMoveAwayFromGround);

        if (behaviorSquidFlee != null)
            components.setBehaviorSquidFlee(behaviorSquidFlee);

        if (behaviorSquidIdle != null)
            components.setBehaviorSquidIdle(behaviorSquidIdle);

        if (behaviorSquidOutOfWater != null)
            components.setBehaviorSquidOutOfWater(behaviorSquidOutOfWater);

        if (behaviorMoveIndoors != null)
            components.setBehaviorMoveIndoors(behaviorMoveIndoors);

        if (behaviorRestrictOpenDoor != null)
            components.setBehaviorRestrictOpenDoor(behaviorRestrictOpenDoor);

        if (behaviorOfferFlower != null)
            components.setOfferFlower(behaviorOfferFlower);

        if (behaviorWitherTargetHighestDamage != null)
            components.setWitherTargetHighestDamage(behaviorWitherTargetHighestDamage);

        if (behaviorWitherRandomAttackPosGoal != null)
            components.setWitherRandomAttackPosGoal(behaviorWitherRandomAttackPosGoal);

        if (behaviorStayWhileSitting != null)
            components.setStayWhileSitting(behaviorStayWhileSitting);

        if (behaviorRunAroundLikeCrazy != null)
            components.setBehaviorRunAroundLikeCrazy(behaviorRunAroundLikeCrazy);

        if (behaviorFollowCaravan != null)
            components.setBehaviorFollowCaravan(behaviorFollowCaravan);

        if (behaviorChargeAttack != null)
            components.setBehaviorChargeAttack(behaviorChargeAttack);

        if (behaviorBeg != null)
            components.setBehaviorBeg(behaviorBeg);

        if (behaviorEatBlock != null)
            components.setBehaviorEatBlock(behaviorEatBlock);

        if (behaviorHurtByTarget != null)
            components.setBehaviorHurtByTarget(behaviorHurtByTarget);

        if (behaviorMountPathing != null)
            components.setBehaviorMountPathing(behaviorMountPathing);

        if (behaviorRandomStroll != null)
            components.setBehaviorRandomStroll(behaviorRandomStroll);

        if (behaviorLookAtPlayer != null)
            components.setBehaviorLookAtPlayer(behaviorLookAtPlayer);

        if (behaviorSwell != null)
            components.setBehaviorSwell(behaviorSwell);

        if (behaviorMoveTowardsTarget != null)
            components.setBehaviorMoveTowardsTarget(behaviorMoveTowardsTarget);

        if (behaviorMoveThroughVillage != null)
            components.setBehaviorMoveThroughVillage(behaviorMoveThroughVillage);

        if (behaviorTempt != null)
            components.setBehaviorTempt(behaviorTempt);

        if (behaviorRaidGarden != null)
            components.setBehaviorRaidGarden(behaviorRaidGarden);

        if (behaviorOcelotAttack != null)
            components.setBehaviorOcelotAttack(behaviorOcelotAttack);

        if (behaviorPickupItems != null)
            components.setBehaviorPickupItems(behaviorPickupItems);

        if (behaviorSummonEntity != null)
            components.setBehaviorSummonEntity(behaviorSummonEntity);

        if (behaviorSendEvent != null)
            components.setBehaviorSendEvent(behaviorSendEvent);

        if (behaviorLookAtEntity != null)
            components.setBehaviorLookAtEntity(behaviorLookAtEntity);

        if (peek != null)
            components.setPeek(peek);

        if (boostable != null)
            components.setBoostable(boostable);

        if (isStackable != null)
            components.setIsStackable(isStackable);

        if (damageSensors != null)
            components.setDamageSensors(damageSensors);

        if (targetNearbySensor != null)
            components.setTargetNearbySensor(targetNearbySensor);

        if (onTargetEscape != null)
            components.setOnTargetEscape(onTargetEscape);

        if (healable != null)
            components.setHealable(healable);

        if (isTamed != null)
            components.setIsTamed(isTamed);

        if (equippable != null)
            components.setEquippable(equippable);

        if (railMovement != null)
            components.setRailMovement(railMovement);

        if (railSensor != null)
            components.setRailSensor(railSensor);

        if (npc != null)
            components.setNpc(npc);

        if (itemControllable != null)
            components.setItemControllable(itemControllable);

        if (navigationWalk != null)
            components.setNavigationWalk(navigationWalk);

        if (movementBasic != null)
            components.setMovementBasic(movementBasic);

        if (canClimb != null)
            components.setCanClimb(canClimb);

        if (onTargetAcquired != null)
            components.setOnTargetAcquired(onTargetAcquired);

        // The shooter returns to where loadBehavior read it: the group returned by getDragonFlying
        // for the dragon, components for every other entity.
        if (components.getIdentifier().getId().equals("minecraft:dragon")) {
            component_groups.getDragonFlying().setShooter(shooter);
        } else {
            components.setShooter(shooter);
        }
    }

    /**
     * Clears the menu before inflating, so only the editor's items, including action_save, are
     * shown.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops items the activity or other fragments added.
        menu.clear();
        inflater.inflate(R.menu.menu_editor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title is reset before the check, so it changes even when the save is refused.
        if (item.getItemId() == R.id.action_save) {
            getActivity().setTitle(getResources().getString(R.string.app_name));

            boolean isParseError = false;
            // Any false slot blocks the whole save; for example an empty health field leaves slot
            // 1 false and only the toast appears.
            for (int i = 0; i < arrError.length; i++) {
                if (!arrError[i]) {
                    isParseError = true;
                    break;
                }
            }

            if (!isParseError) {
                // Order matters: saveToObject fills the fields, setObjectToComponent copies them
                // onto components, and only then is the entity put back.
                saveToObject();
                setObjectToComponent();
                entities.getEntity().setComponents(components);
                // A new ProjectItem carries the original res, face, icon and file name; the skin
                // is set on both paths below.
                ProjectItem projectItem = new ProjectItem(res, face, icon, fileName);
                projectItem.setEntitys(entities);

                // type 1 appends and grows the list view to the entry count times the pixel height
                // Convert gives for 50, so four entries give four such rows; other types replace
                // the entry at pos.
                if(type==1) {
                    projectItem.setSkin(skinChoose);
                    HomeFragment.getInstance().entityEditorList.add(projectItem);
                    ViewGroup.LayoutParams params = HomeFragment.getInstance().lvEntity.getLayoutParams();
                    // The count is read after the add, so it includes the new entry.
                    params.height = (int) (HomeFragment.getInstance().editorAdapter.getCount() * (Convert.convertDpToPixel(50)));
                    HomeFragment.getInstance().lvEntity.setLayoutParams(params);
                }
                else{
                    projectItem.setSkin(skinChoose);
                    // Replacing at pos keeps the list length, so the list view size is left
                    // unchanged.
                    HomeFragment.getInstance().entityEditorList.set(pos,projectItem);
                }
                // Logs the whole saved entity as JSON.
                Log.e("ccc",gson.toJson(entities));
                // goBack leaves the editor before any ad is shown.
                goBack();


                // Non-premium users see an interstitial if one is ready; otherwise a new one is
                // requested and nothing is shown now.
                if (!Const.isPremium) {
                    if (MainActivity.mInterstitialAd.isLoaded()) {
                        MainActivity.mInterstitialAd.show();
                    } else {
                        MainActivity.getInstance().requestInterstitialAds();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Number Format Error !!!", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers HomeFragment, posts a Data and unregisters it at once, so the event reaches
     * HomeFragment during the post; then leaves the editor by popping the back stack.
     */
    public void goBack() {
        // Registration lasts only for this one post.
        Application.getBus().register(HomeFragment.getInstance());
        Data data = new Data(1,"haha");
        Application.getBus().post(data);
        Application.getBus().unregister(HomeFragment.getInstance());
        // Popping the back stack ends this fragment's view, which runs onDestroyView and restores
        // the parent's tabs.
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().setTitle(getResources().getString(R.string.app_name));
    }

    // add fragment
    public void display(Fragment toFragment, String addToStack) {
        // Replaces the frame_container content with toFragment and records the change under
        // addToStack, so Back returns to the previous content.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_container, toFragment);
        ft.addToBackStack(addToStack);
        ft.commit();
    }

    /**
     * Labels for the shooter type, baby type and transformation target, filled on load and by the
     * pickers.
     */
    TextView edtShooter;
    TextView txtBaby;
    TextView txtTransformed;

    /**
     * Selected indexes: defPos into the type and def arrays, defPosBaby and defPosTransformed into
     * type_animal and id_animal. All start at 0, the first entry, when nothing matches.
     */
    int defPos = 0;
    int defPosBaby = 0;
    int defPosTransformed = 0;

    // read file json from asset
    public String loadObject(String file) {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("component/" + file + ".json");
            // The whole asset is read into memory, with the buffer sized from available().
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            // Callers pass the result straight to Gson, which returns null for a null string.
            return null;
        }
        return json;
    }

    /**
     * Carried from the loaded ProjectItem into the saved one.
     */
    String face;

    /**
     * The edited entity; components and component_groups are its parts, changed in place and set
     * back on the entity when saving.
     */
    Entitys entities;
    /**
     * Shared by every loader and by both save steps.
     */
    Components components;
    /**
     * Never null after loadBehavior's first step.
     */
    Component_Groups component_groups;
    /**
     * Working copies of the editable components; saveToObject fills them or sets them to null, and
     * setObjectToComponent writes them.
     */
    SomeValue health;
    SomeValue movement;
    TypeFamily typeFamily;
    SomeValue scale;
    BurnsInDaylight burnsInDaylight;
    IsStackable hurtWhenWet;
    Breathable breathable;
    Inventory inventory;
    Rideable rideable;
    Teleport teleport;
    CollisionBox collisionBox;
    Attack attack;
    AttackDamage attackDamage;
    SomeValue fallDamage;

    /**
     * Pass-through components captured in loadData and written back only when non-null.
     */
    MovementSway movementSway;
    UnderwaterMovement underwaterMovement;
    NavigationGeneric navigationGeneric;
    JumpStatic jumpStatic;
    Physics physics;
    MovementGlide movementGlide;
    MovementAmphibious movementAmphibious;
    MovementFly movementFly;
    MovementGeneric movementGeneric;
    CanFly canFly;
    NavigationFly navigationFly;
    BehaviorRandomSwim behaviorRandomSwim;
    BehaviorSwimWander behaviorSwimWander;
    BehaviorRandomBreach behaviorRandomBreach;
    BehaviorMoveToWater behaviorMoveToWater;
    BehaviorCircleAroundAnchor behaviorCircleAroundAnchor;
    BehaviorSwoopAttack behaviorSwoopAttack;
    BehaviorStompTurtleEgg behaviorStompTurtleEgg;
    Event on_start_landing;
    Event on_start_takeoff;
    Event on_death;
    SomeValue knockbackResistance;
    SomeValue flyingSpeed;
    SomeValue horseJumpStrength;
    SomeValue level;
    SomeValue exhaustion;
    SomeValue experience;
    SomeValue followRange;
    SomeValue spawnReinforcement;
    Behavior behaviorFollowParent;
    Behavior behaviorBreakDoor;
    Behavior behaviorRandomLookAround;
    Behavior behaviorEndermanLeaveBlock;
    Behavior behaviorEndermanTakeBlock;
    Behavior behaviorGuardianAttack;
    Behavior behaviorSlimeFloat;
    Behavior behaviorSlime;
    Behavior behaviorSlimeRandomDirection;
    Behavior behaviorSlimeKeepOnJumping;
    Behavior behaviorOcelotSitOnBlock;
    Behavior behaviorSquid;
    Behavior behaviorSilverfishMergeWithStone;
    Behavior behaviorSquidMoveAwayFromGround;
    Behavior behaviorSquidFlee;
    Behavior behaviorSquidIdle;
    Behavior behaviorSquidOutOfWater;
    Behavior behaviorMoveIndoors;
    Behavior behaviorRestrictOpenDoor;
    Behavior behaviorOfferFlower;
    Behavior behaviorWitherTargetHighestDamage;
    Behavior behaviorWitherRandomAttackPosGoal;
    Behavior behaviorStayWhileSitting;
    Behavior behaviorRunAroundLikeCrazy;
    Behavior behaviorFollowCaravan;
    Behavior behaviorChargeAttack;
    BehaviorBeg behaviorBeg;
    BehaviorEatBlock behaviorEatBlock;
    BehaviorHurtByTarget behaviorHurtByTarget;
    BehaviorMountPathing behaviorMountPathing;
    BehaviorRandomStroll behaviorRandomStroll;
    BehaviorLookAtPlayer behaviorLookAtPlayer;
    BehaviorSwell behaviorSwell;
    BehaviorMoveTowardsTarget behaviorMoveTowardsTarget;
    BehaviorMoveThroughVillage behaviorMoveThroughVillage;
    BehaviorTempt behaviorTempt;
    BehaviorRaidGarden behaviorRaidGarden;
    BehaviorOcelotAttack behaviorOcelotAttack;
    BehaviorPickupItems behaviorPickupItems;
    BehaviorSummonEntity behaviorSummonEntity;
    BehaviorSendEvent behaviorSendEvent;
    BehaviorLookAtEntity behaviorLookAtEntity;
    Peek peek;
    Boostable boostable;
    IsStackable isStackable;
    DamageSensor[] damageSensors;
    TargetNearbySensor targetNearbySensor;
    OnTargetEscape onTargetEscape;
    Healable healable;
    IsTamed isTamed;
    Equippable equippable;
    RailMovement railMovement;
    RailSensor railSensor;
    Npc npc;
    ItemControllable itemControllable;
    NavigationWalk navigationWalk;
    MovementBasic movementBasic;
    Object canClimb;
    OnTarget onTargetAcquired;

    /**
     * Read from the dragon group or from components depending on the entity, and written back to
     * the same place.
     */
    Shooter shooter;
    /**
     * Set to null in saveToObject when melee is off, together with the restriction behavior.
     */
    BehaviorMeleeAttack behaviorMeleeAttack;
    BehaviorMoveTowardsRestriction behaviorMoveTowardsRestriction;
    BehaviorAvoidMobType behaviorAvoidMobType;
    Behavior behaviorPanic;
    Behavior behaviorFloat;
    Behavior behaviorBreed;
    /**
     * Found in the adult group or components, otherwise the template; written back to the same
     * place.
     */
    Breedable breedable;
    Tameable tameable;

    /**
     * Selections of the breed and tame dialogs, emptied on each opening.
     */
    List<String> listBreedItems = new ArrayList<>();
    List<String> listTameable = new ArrayList<>();
    List<String> listTransformed = new ArrayList<>();

    /**
     * The transformation found in the groups or components, or the template.
     */
    Transformed transformed;


    /**
     * Reads assets/entities/<path> whole and parses it as an Entitys.
     */
    public Entitys loadDefaultEntity(String path) {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("entities/" + path);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            json = null;
        }
        // The text is trimmed before parsing.
        return gson.fromJson(json.trim(), Entitys.class);
    }


    /**
     * Leap, ranged and nearest-target behaviors, set to null when their switches are off.
     */
    BehaviorLeapAtTarget behaviorLeapAtTarget;
    BehaviorRangedAttack behaviorRangedAttack;
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;
    Behavior behaviorFleeSun;
    Behavior behaviorPlayerRideTamed;
    Behavior behaviorRestrictSun;


    /**
     * Chooser errors are ignored and show nothing to the user.
     */
    @Override
    public void onError(String s) {
    }

    /**
     * Accepts a picked image as the skin only if it is a PNG no larger than 128 by 128. A 64 by 64
     * PNG is accepted, a 256 by 128 PNG gets the too-large dialog and a JPEG gets the type error
     * dialog. The work is posted to the UI thread because it touches views.
     */
    @Override
    public void onImageChosen(final ChosenImage image) {
        // Every view change below happens inside this runnable.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null image changes nothing.
                if (image != null) {
                    int w = Integer.parseInt(image.getMediaWidth());
                    int h = Integer.parseInt(image.getMediaHeight());
                    // Recorded before the checks, so it also holds rejected paths.
                    skinUrl = image.getFilePathOriginal();
                    // The extension must equal "png" exactly.
                    if (image.getExtension().equals("png")) {
                        // Both sides must be within 128; a 128 by 129 image is rejected.
                        if (w <= 128 && h <= 128) {
                            skinDialog.dismiss();
                            String[] arr = skinUrl.split("/");
                            skinChoose = skinUrl;
                            txtSkinName.setText(arr[arr.length - 1]);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.skin_too_large_title);
                            builder.setMessage(R.string.skin_too_large_msg);
                            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(R.string.skin_type_error_title);
                        builder.setMessage(R.string.skin_type_error_msg);
                        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }
            }
        });
    }

    /**
     * Only the first image is used; a null result raises NullPointerException, which is caught and
     * printed.
     */
    @Override
    public void onImagesChosen(final ChosenImages images) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onImageChosen posts its own runnable, so the work runs in a second UI-thread
                // pass.
                try {
                    // Display images
                    onImageChosen(images.getImage(0));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns from the image picker come here; other request codes and cancelled results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 291 and 294 are the image chooser request codes; only 291 is submitted
        if (resultCode == Activity.RESULT_OK && (requestCode == 291 || requestCode == 294)) {
            // A lost manager is rebuilt from chooserType and filePath before the result is
            // submitted.
            if (imageChooserManager == null) {
                reinitializeImageChooser();
            }
            // Only 291, the code chooseImage sets, leads to processing.
            if (requestCode == 291) {
                imageChooserManager.submit(requestCode, data);
            }
        }
    }

    /**
     * Rebuilds the manager with the stored chooserType and this fragment as listener, and restores
     * the pending path with reinitialize.
     */
    private void reinitializeImageChooser() {
        // The third argument is true here, unlike chooseImage, which passes false.
        imageChooserManager = new ImageChooserManager(this, chooserType, true);
        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(this);
        // filePath is the value choose() returned earlier.
        imageChooserManager.reinitialize(filePath);
    }


    /**
     * Starts the picker with request code 291, the code onActivityResult submits. filePath keeps
     * choose()'s return for reinitializeImageChooser, and a failure to start is printed without
     * opening anything.
     */
    private void chooseImage() {
        // Stored in the field so a rebuilt manager uses the same code.
        chooserType = 291;
        imageChooserManager = new ImageChooserManager(this, chooserType, false);

        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);
        imageChooserManager.setImageChooserListener(this);
        // Old files are cleared before a new choice.
        imageChooserManager.clearOldFiles();
        try {
            // The returned path is needed if the manager has to be rebuilt before the result
            // arrives.
            filePath = imageChooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
