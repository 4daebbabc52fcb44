/*
 * Edits one projectile entity in a form and writes the result back into ProjectileFragment's list.
 * handleRequest receives a ProjectItem over the event bus. onCreateView then binds the views,
 * loadData fills the projectile, impact-damage and explode models from the entity or from default
 * JSON in assets, and checkParse attaches number validators. On save, onOptionsItemSelected stops
 * if any validity flag is false. Otherwise saveToObject copies the form into the models, which go
 * back on the entity and are appended to or replace an entry in the list before the back stack is
 * popped. A skin dialog lists bundled images or takes a PNG from the image chooser, and the chosen
 * path is kept in skinChoose.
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
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.component_groups.Component_Groups;
import co.pellevo.mcpe.addonsmaker.component_groups.Exploding;
import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.entity.components.Components;
import co.pellevo.mcpe.addonsmaker.entity.components.Explode;
import co.pellevo.mcpe.addonsmaker.entity.components.Identifier;
import co.pellevo.mcpe.addonsmaker.entity.components.OnHit.DefinitionEvent;
import co.pellevo.mcpe.addonsmaker.entity.components.OnHit.ImpactDamage;
import co.pellevo.mcpe.addonsmaker.entity.components.OnHit.OnHit;
import co.pellevo.mcpe.addonsmaker.entity.components.Projectile;
import co.pellevo.mcpe.addonsmaker.events.Events;
import co.pellevo.mcpe.addonsmaker.events.FromEgg;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditorProjectileFragment extends Fragment implements ImageChooserListener{

    // Request codes used by the image chooser
    private static final int REQUEST_PICK_PICTURE = 291;
    private static final int REQUEST_CAPTURE_PICTURE = 294;

    /**
     * Assigned to the instance whose view was most recently created in onCreateView, so
     * getInstance returns null until a view has been created.
     */
    private static EditorProjectileFragment editorProjectileFragment;
    Button btnChooseSkin;

    // Initialize for error
    boolean[] arrError = new boolean[4];

    /**
     * Rebuilt on every click of the skin button; onImageChosen dismisses it once a custom skin
     * passes the type and size checks.
     */
    AlertDialog skinDialog;
    /**
     * Also recreated each time the skin dialog opens; hidePremiumButton refreshes it only when one
     * exists.
     */
    PopupRecyclerViewAdapter adapterSkin;

    public static EditorProjectileFragment getInstance(){
        return editorProjectileFragment;
    }

    Gson gson = new Gson();
    /**
     * Entity being edited, supplied by handleRequest; onCreateView and loadData dereference it
     * directly.
     */
    Entitys entities;

    TextView txtSkinName;

    /**
     * Working models; saveToObject writes the form into them and onOptionsItemSelected puts them
     * back on the entity.
     */
    Projectile projectile;
    Components components;
    Component_Groups component_groups;
    Events events;

    EditText ed_name,edGravity,edPower;
    LinearLayout lnChooseSkin,lnPower,lnGravity,lnAds,
            lnKnockback,lnCatchFire,lnExplode,lnWarpStrike;

    Switch swExplode,swKnockback,swCatchFire,swWarpStrike;

    EditText edExplodePower;
    Switch swExplodeCauseFire;
    /**
     * Filled by the injection in onCreate and used by the premium button to start a purchase.
     */
    @Inject
    IInAppBillingService inAppBillingService;

    String fileName;
    /**
     * Index of the edited item in ProjectileFragment's list, used only when type is not 1 to
     * replace that entry.
     */
    int pos;
    String res, name;
    /**
     * skinChoose holds the full path of the selected skin; the UI shows only its last path segment
     * in txtSkinName.
     */
    public String face, skinChoose, skinUrl, icon;
    Identifier identifier;
    /**
     * A value of 1 makes save append a new item to the list; any other value replaces the entry at
     * pos.
     */
    int type;

    AdView mMediumBanner;

    private ImageChooserManager imageChooserManager;
    /**
     * chooserType and filePath are kept so reinitializeImageChooser can rebuild the chooser when a
     * result arrives and no manager exists.
     */
    private int chooserType;
    private String filePath;

    /**
     * Resets all four validity flags to true, then attaches watchers to positions 1 to 3; flag 0
     * has no watcher, so it stays true after this call.
     */
    public void checkParse() {

        // The flags start true because loadData filled the fields before any watcher existed, so
        // prefilled values are never re-checked until edited.
        for (int i = 0; i < arrError.length; i++) {
            arrError[i] = true;
        }

        focusEditText(edGravity, 1);
        focusEditText(edPower, 2);
        focusEditText(edExplodePower, 3);
    }

    /**
     * Limits the field to 5 characters and, after each edit, parses the whole text as a double.
     * Success restores the background captured here and sets the flag; failure shows the error
     * border and clears the flag. For example "2.5" passes, while "", "-" or "1.2.3" fail, so
     * emptying a field blocks saving.
     */
    public void focusEditText(final EditText editText, final int position) {

        final Drawable originalDrawable = editText.getBackground();
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double.parseDouble(editText.getText().toString());
                    editText.setBackgroundDrawable(originalDrawable);
                    arrError[position] = true;
                } catch (Exception e) {
                    editText.setBackgroundResource(R.drawable.boder_ed);
                    arrError[position] = false;
                }
            }
        });
    }

    /**
     * Otto subscriber that stores the item to edit; because onCreateView reads entities and res,
     * this event must be delivered before the view is created.
     */
    @Subscribe
    public void handleRequest(ProjectItem projectItem){
        this.entities = projectItem.getEntitys();
        this.fileName = projectItem.getFileName();
        this.res = projectItem.getRes();
        this.face = projectItem.getFace();
        this.icon = projectItem.getIcon();
        this.skinChoose = projectItem.getSkin();
        this.pos = projectItem.getPos();
        this.type = projectItem.getType();
    }

    /**
     * Injection has to run here, before any click handler uses inAppBillingService.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = (Application) getActivity().getApplication();
        app.getGeneralComponent().Inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_editor_projectile, container, false);
        ButterKnife.bind(this, rootView);
        // Hides the parent's tabs and locks swiping while the editor is open; onDestroyView undoes
        // both.
        AddonFragment.getInstance().tabLayout.setVisibility(View.GONE);
        AddonFragment.getInstance().viewPager.setSwipeable(false);
        setHasOptionsMenu(true);
        loadControl(rootView);

        // Read before loadData, which uses this field and skips all component setup when it is
        // null.
        components = entities.getEntity().getComponents();

        loadData(inflater);

        editorProjectileFragment = this;

        // Shows only the file name of the stored skin path, e.g. "a/b/c.png" becomes "c.png".
        if (skinChoose != null){
            String[] arrayString = skinChoose.split("/");
            txtSkinName.setText(arrayString[(arrayString.length-1)]);
        }

        loadMediumBanner(rootView);
        loadNativeAds(rootView);

        // The resource name without ".json" decides the warp-strike row: only snowball,
        // ender_pearl and splash_potion keep it visible.
        String fileName = res.replace(".json", "");

        if (!fileName.equals("snowball") && !fileName.equals("ender_pearl") && !fileName.equals("splash_potion")) {
            lnWarpStrike.setVisibility(View.GONE);
        }
        // Has to follow loadData, since edExplodePower is only assigned there.
        checkParse();
        return rootView;
    }

    /**
     * Loads the medium banner with Facebook mediation extras, then lets showMediumBannerAds decide
     * whether it is visible.
     */
    protected void loadMediumBanner(View view) {
        mMediumBanner = (AdView) view.findViewById(R.id.adViewMediumBanner);
        FacebookAdapter.FacebookExtrasBundleBuilder extras = new FacebookAdapter.FacebookExtrasBundleBuilder();
        Bundle bundle = extras.setNativeAdChoicesIconExpandable(false).build();
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("F55C07DF645F1527FEA9AC0C0B1C08CE")
                .addNetworkExtrasBundle(FacebookAdapter.class, bundle)
                .build();
        mMediumBanner.loadAd(request);
        showMediumBannerAds();
    }

    /**
     * Can be called again after a premium change: premium hides the banner, anything else shows
     * it.
     */
    public void showMediumBannerAds() {
        if (!Const.isPremium) {
            mMediumBanner.setVisibility(View.VISIBLE);
        } else {
            mMediumBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the native ad only when MainActivity.nativeEnabled is "1"; otherwise the whole ads row
     * is hidden.
     */
    private void loadNativeAds(View view) {
        NativeExpressAdView mAdView = (NativeExpressAdView) view.findViewById(R.id.adView);

        if (MainActivity.nativeEnabled.equals("1")) {
            AdRequest request = new AdRequest.Builder().addTestDevice("F55C07DF645F1527FEA9AC0C0B1C08CE").build();
            mAdView.loadAd(request);
        }else{
            lnAds.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from the entity's models and creates defaults from asset JSON for any missing
     * part. Later calls such as saveToObject can therefore reach onHit, impact damage and explode
     * without null checks.
     */
    void loadData(LayoutInflater inflater) {
        //init Component
        if (components != null) {
            if(components.getIdentifier() != null){
                identifier = components.getIdentifier();

                if (components.getIdentifier().getId() != null) {
                    // Strips the "minecraft:" prefix for display, e.g. "minecraft:arrow" becomes
                    // "arrow" in both the name field and the title.
                    name = entities.getEntity().getComponents().getIdentifier().getId().replace("minecraft:", "");
                    ed_name.setText(name);
                    getActivity().setTitle(name);
                }
            }

            // A projectile absent from the entity is built from the bundled default; it is only
            // attached to the components on save.
            if (components.getProjectile() == null) {
                String src = loadObject("projectile");
                projectile = gson.fromJson(src, Projectile.class);
            } else {
                projectile = components.getProjectile();
            }

            edPower.setText("" + projectile.getPower());
            edGravity.setText("" + projectile.getGravity());

            if (projectile.getOnHit() == null) {
                String src = loadObject("onhit");
                OnHit onHit = gson.fromJson(src, OnHit.class);
                projectile.setOnHit(onHit);
            }

            // With no impact damage, both switches start off and a default object is attached;
            // otherwise each switch mirrors its stored flag.
            if (projectile.getOnHit().getImpact_damage() == null) {
                swCatchFire.setChecked(false);
                swKnockback.setChecked(false);

                String src = loadObject("impact_damage");
                ImpactDamage impactDamage = gson.fromJson(src, ImpactDamage.class);
                projectile.getOnHit().setImpact_damage(impactDamage);
            } else {
                if (projectile.getOnHit().getImpact_damage().isKnockback() == true) {
                    swKnockback.setChecked(true);
                } else {
                    swKnockback.setChecked(false);
                }

                if (projectile.getOnHit().getImpact_damage().isCatchFire() == true) {
                    swCatchFire.setChecked(true);
                } else {
                    swCatchFire.setChecked(false);
                }
            }
        }

        //init Component Groups
        if (entities.getEntity().getComponent_groups() == null) {
            // A new group holder is used when the entity has none; it is only set on the entity
            // when saving.
            component_groups = new Component_Groups();
        } else {
            component_groups = entities.getEntity().getComponent_groups();
        }

        // The explode sub-form is inflated and added here, and this is the only place
        // edExplodePower and swExplodeCauseFire are assigned.
        final View layoutExplode = inflater.inflate(R.layout.layout_explode, null);
        lnExplode.addView(layoutExplode);
        edExplodePower = (EditText) layoutExplode.findViewById(R.id.edtPower);

        swExplodeCauseFire = (Switch) layoutExplode.findViewById(R.id.swCauseFire);

        // Makes sure an Exploding holder and an Explode object exist so the power and fire fields
        // below always have a source. The switch is off only when the entity had no explode data.
        if(component_groups.getExploding() == null){
            component_groups.setExploding(new Exploding());
        }

        if (component_groups.getExploding().getExplode() == null) {
            swExplode.setChecked(false);
            layoutExplode.setVisibility(View.GONE);

            String src = loadObject("explode");
            Explode explode = gson.fromJson(src, Explode.class);
            component_groups.getExploding().setExplode(explode);
        } else {
            swExplode.setChecked(true);
            layoutExplode.setVisibility(View.VISIBLE);
        }

        edExplodePower.setText("" + component_groups.getExploding().getExplode().getPower());

        if (component_groups.getExploding().getExplode().isCausesFire() == true) {
            swExplodeCauseFire.setChecked(true);
        } else {
            swExplodeCauseFire.setChecked(false);
        }

        // The listener is attached after the initial setChecked calls, which is why the sub-form's
        // first visibility was set by hand above.
        swExplode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    layoutExplode.setVisibility(View.VISIBLE);
                }else{
                    layoutExplode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads component/<name>.json from assets in one read into a buffer sized by available() and
     * decodes it as UTF-8. It returns null on any IOException, such as a missing asset.
     */
    public String loadObject(String component) {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("component/" + component + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Copies the form into the models. An empty number field keeps the previous model value and
     * only gets the error border; non-empty text is parsed, relying on the watchers having blocked
     * save for bad input.
     */
    public void saveToObject() {
        if (!edPower.getText().toString().equals("")) {
            projectile.setPower(Double.parseDouble(edPower.getText().toString()));
        } else {
            edPower.setBackgroundResource(R.drawable.boder_ed);
        }

        if (!edGravity.getText().toString().equals("")) {
            projectile.setGravity(Double.parseDouble(edGravity.getText().toString()));
        } else {
            edGravity.setBackgroundResource(R.drawable.boder_ed);
        }

        if (swKnockback.isChecked() == true) {
            projectile.getOnHit().getImpact_damage().setKnockback(true);
        } else {
            projectile.getOnHit().getImpact_damage().setKnockback(false);
        }

        // Catch-fire is stored twice, on the projectile itself and on its impact damage, and both
        // are set from the same switch.
        if (swCatchFire.isChecked() == true) {
            projectile.getOnHit().getImpact_damage().setCatchFire(true);
            projectile.setCatchFire(true);
        } else {
            projectile.setCatchFire(false);
            projectile.getOnHit().getImpact_damage().setCatchFire(false);
        }

        // With explode on, this writes power and fire, puts a default definition event on onHit,
        // and adds the explode event when missing. Any exception skips the rest of this block and
        // is only logged.
        if (swExplode.isChecked() == true) {

            try {
                String power = edExplodePower.getText().toString();

                if (!power.equals("")) {
                    component_groups.getExploding().getExplode().setPower(Double.parseDouble(power));
                } else {
                    edExplodePower.setBackgroundResource(R.drawable.boder_ed);
                }

                if (swExplodeCauseFire.isChecked() == true) {
                    component_groups.getExploding().getExplode().setCausesFire(true);
                } else {
                    component_groups.getExploding().getExplode().setCausesFire(false);
                }

                // Put Event Default !!!!! For Explode !!!!
                String source = loadObject("definition_event");
                DefinitionEvent definition = gson.fromJson(source, DefinitionEvent.class);
                projectile.getOnHit().setDefinition_event(definition);

                // When the entity has no events, the field gets its own new Events object; that
                // field, not the one set on the entity here, is what onOptionsItemSelected writes
                // back.
                if (entities.getEntity().getEvents() == null) {
                    events = new Events();
                    entities.getEntity().setEvents(new Events());
                } else {
                    events = entities.getEntity().getEvents();
                }

                if (events.getExplode() == null) {
                    String json = loadObject("event.explode");
                    FromEgg explode = gson.fromJson(json, FromEgg.class);
                    this.events.setExplode(explode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The entity keeps the events it was loaded with.
            events = entities.getEntity().getEvents();
            try {
                // Turning explode off drops the whole exploding group, so it is not saved with the
                // entity.
                component_groups.setExploding(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both values are set on every save, whatever the form holds.
        projectile.setShoottarget(true);
        projectile.setInertia(1);
    }

    /**
     * Puts the edited projectile on the components object that save later sets on the entity.
     */
    void setObjectToComponent() {
        components.setProjectile(projectile);
    }

    /**
     * Syncs the skin dialog's premium button with the premium flag. layoutSelectSkin is only set
     * once the dialog has been opened, and any exception, such as when it is still null, is only
     * logged.
     */
    public void hidePremiumButton() {
        try {
            if (Const.isPremium) {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.GONE);
            } else {
                ButterKnife.findById(layoutSelectSkin, R.id.btnPremium).setVisibility(View.VISIBLE);
            }

            if(adapterSkin != null){
                adapterSkin.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires each hint button in the layout to its own string resource through loadHintComponent.
     */
    private void loadHint(View rootView) {
        ImageButton btnIDHint = (ImageButton) rootView.findViewById(R.id.hintProjectileId);
        loadHintComponent(btnIDHint, getString(R.string.hint_id));

        ImageButton btnSkinHint = (ImageButton) rootView.findViewById(R.id.hintProjectileSkin);
        loadHintComponent(btnSkinHint, getString(R.string.hint_skin));

        ImageButton btnPowerHint = (ImageButton) rootView.findViewById(R.id.hintProjectilePower);
        loadHintComponent(btnPowerHint, getString(R.string.hint_projectile_power));

        ImageButton btnGravityHint = (ImageButton) rootView.findViewById(R.id.hintProjectileGravity);
        loadHintComponent(btnGravityHint, getString(R.string.hint_projectile_gravity));

        ImageButton btnKnockbackHint = (ImageButton) rootView.findViewById(R.id.hintProjectileKnockback);
        loadHintComponent(btnKnockbackHint, getString(R.string.hint_projectile_knockback));

        ImageButton btnWarpstrikeHint = (ImageButton) rootView.findViewById(R.id.hintProjectileWarpstrike);
        loadHintComponent(btnWarpstrikeHint, getString(R.string.hint_projectile_warpstrike));

        ImageButton btnCatchFireHint = (ImageButton) rootView.findViewById(R.id.hintProjectileCatchFire);
        loadHintComponent(btnCatchFireHint, getString(R.string.hint_projectile_catchfire));

        ImageButton btnExplodeHint = (ImageButton) rootView.findViewById(R.id.hintProjectileExplode);
        loadHintComponent(btnExplodeHint, getString(R.string.hint_projectile_exploded));
    }

    /**
     * Each button opens a non-cancelable dialog with its hint, closed only by OK; it is built on
     * MainActivity's instance rather than this fragment's activity.
     */
    private void loadHintComponent(ImageButton btnHint, final String textHint) {
        btnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.getInstance())
                        .content(textHint)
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
     * Set on each skin-dialog opening and read later by hidePremiumButton.
     */
    View layoutSelectSkin;

    /**
     * Binds form views, hint buttons and the skin dialog handler; it runs before loadData, which
     * writes into these views.
     */
    void loadControl(View rootView) {
        loadHint(rootView);
        ed_name = (EditText) rootView.findViewById(R.id.ed_name);
        edGravity = (EditText) rootView.findViewById(R.id.edGravity);
        edPower = (EditText) rootView.findViewById(R.id.edPower);

        lnChooseSkin = (LinearLayout) rootView.findViewById(R.id.lnChooseSkin);
        lnPower = (LinearLayout) rootView.findViewById(R.id.lnPower);
        lnGravity = (LinearLayout) rootView.findViewById(R.id.lnGravity);
        lnKnockback = (LinearLayout) rootView.findViewById(R.id.lnKnockback);
        lnWarpStrike = (LinearLayout) rootView.findViewById(R.id.lnWarpStrike);
        lnCatchFire = (LinearLayout) rootView.findViewById(R.id.lnCatchFire);
        lnExplode = (LinearLayout) rootView.findViewById(R.id.lnExplode);
        lnAds = (LinearLayout) rootView.findViewById(R.id.lnAds);

        swExplode = (Switch) rootView.findViewById(R.id.swExplode);
        swCatchFire = (Switch) rootView.findViewById(R.id.swCatchFire);
        swWarpStrike = (Switch) rootView.findViewById(R.id.swWarpStrike);
        swKnockback = (Switch) rootView.findViewById(R.id.swKnockback);

        txtSkinName = (TextView) rootView.findViewById(R.id.txtSkinName);

        btnChooseSkin = (Button) rootView.findViewById(R.id.btnChooseSkin);
        btnChooseSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog content is inflated fresh on each click, so its views, dialog and
                // adapter are new every time.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                layoutSelectSkin = View.inflate(getContext(), R.layout.layout_choose_skin, null);
                builder.setView(layoutSelectSkin);

                RecyclerView rvSkin = ButterKnife.findById(layoutSelectSkin, R.id.rvSkin);

                final Button btnUploadCustomSkin = ButterKnife.findById(layoutSelectSkin, R.id.btnCustom);
                btnUploadCustomSkin.setText(R.string.choose_custom_skin_projectile);

                Button btnPremium = ButterKnife.findById(layoutSelectSkin, R.id.btnPremium);
                if (Const.isPremium) {
                    btnPremium.setVisibility(View.GONE);
                } else {
                    btnPremium.setVisibility(View.VISIBLE);
                }

                btnPremium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The purchase dialog opens only when online. Its negative button starts
                        // buying the "premium" product, and failures are only logged.
                        if (Utils.isOnline(getActivity())) {
                            new android.app.AlertDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.billing_dialog_message))
                                    .setCancelable(true)
                                    .setNegativeButton(getString(R.string.billing_button_next), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                inAppBillingService.getBillingProcessor(getActivity())
                                                        .purchase(getActivity(), "premium");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .setNeutralButton(getString(R.string.billing_button_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Utils.showMessage(getActivity(), getString(R.string.misc_connection_error));
                        }
                    }
                });
                btnPremium.getBackground().setColorFilter(new LightingColorFilter(0xffff0801, 0xffff9801));
                btnUploadCustomSkin.getBackground().setColorFilter(new LightingColorFilter(0xffff0801, 0xffff9801));

                btnUploadCustomSkin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseImage();
                    }
                });

                skinDialog = builder.create();

                rvSkin.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rvSkin.setHasFixedSize(true);

                // Picks the asset folder from the resource name. A name containing "arrow" gives
                // arrows, checked first; "shulker_bullet" gives shulker; anything else gives
                // skins. For example, "arrow.json" lists projectile/arrows.
                String fileName = res.replace(".json", "");

                String skinPath = "skins";
                if (fileName.contains("arrow")) {
                    skinPath = "arrows";
                }else if(fileName.contains("shulker_bullet")){
                    skinPath = "shulker";
                }

                // The icon list is copied into a new ArrayList before the adapter gets it.
                adapterSkin = new PopupRecyclerViewAdapter(getContext(), skinDialog, txtSkinName, new ArrayList<String>(getSkinsIcon(skinPath)));
                // While registered, the adapter receives the posted folder key, since Otto
                // dispatches a post to current subscribers on the posting thread.
                Application.getBus().register(adapterSkin);

                //Post the data to the Adapter
                if (skinPath.equals("arrows")) {
                    Application.getBus().post("arrows");
                } else if(skinPath.equals("shulker")){
                    Application.getBus().post("shulker");
                } else {
                    Application.getBus().post("projectile");
                }

                //Unregister to unsubscribe important
                Application.getBus().unregister(adapterSkin);

                rvSkin.setAdapter(adapterSkin);

                skinDialog.show();
            }
        });
    }

    /**
     * Restores the parent's tabs and swiping that onCreateView turned off.
     */
    @Override
    public void onDestroyView() {
        AddonFragment.getInstance().tabLayout.setVisibility(View.VISIBLE);
        AddonFragment.getInstance().viewPager.setSwipeable(true);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the host's items so only the editor menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_editor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles save. Nothing is written while a validity flag is false; otherwise the form is
     * committed, the list is updated, and the fragment pops itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            getActivity().setTitle(getResources().getString(R.string.app_name));
            boolean hasError = false;
            // Stops at the first false flag; a flag is false only while its field holds text that
            // does not parse as a double.
            for (int i = 0; i < arrError.length; i++) {
                if (arrError[i] == false) {
                    hasError = true;
                    break;
                }
            }
            if (hasError == false) {
                saveToObject();
                setObjectToComponent();

                Log.e("--->", "" + gson.toJson(entities));

                // Components, groups and events go back on the entity before it is wrapped in a
                // new ProjectItem with the same res, face, icon and file name.
                entities.getEntity().setComponents(components);
                entities.getEntity().setComponent_groups(component_groups);
                entities.getEntity().setEvents(events);

                final ProjectItem projectItem = new ProjectItem(res, face, icon, fileName);
                projectItem.setEntitys(entities);

                // New items are appended and the list view is resized to item count times 50dp,
                // e.g. three items give 150dp converted to pixels.
                if (type == 1) {
                    projectItem.setSkin(skinChoose);
                    ProjectileFragment.getInstance().entityEditorList.add(projectItem);
                    android.view.ViewGroup.LayoutParams params = ProjectileFragment.getInstance().projectileFragmentView.lvEntity.getLayoutParams();
                    float rowHeight = Convert.convertDpToPixel(50);
                    int height = (int) ((ProjectileFragment.getInstance().editorAdapter.getCount() * rowHeight));
                    params.height = height;
                    ProjectileFragment.getInstance().projectileFragmentView.lvEntity.setLayoutParams(params);
                } else {
                    projectItem.setSkin(skinChoose);
                    // Existing items are replaced in place at pos and the adapter is told to
                    // redraw.
                    ProjectileFragment.getInstance().entityEditorList.set(pos, projectItem);
                    ProjectileFragment.getInstance().editorAdapter.notifyDataSetChanged();
                }

                // go back to the previous Fragment
                goBack();

                // Non-premium users see the interstitial if one is loaded; otherwise a new one is
                // requested.
                if (!Const.isPremium) {
                    if(MainActivity.mInterstitialAd.isLoaded()) {
                        MainActivity.mInterstitialAd.show();
                    }else {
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
     * Opens a picker through ImageChooserManager with this fragment as listener. The returned path
     * is kept in filePath so the chooser can be rebuilt later, and an exception from choose is
     * only logged.
     */
    private void chooseImage() {
        chooserType = REQUEST_PICK_PICTURE;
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
     * Registers and then unregisters ProjectileFragment on the bus before popping back and
     * resetting the title.
     */
    public void goBack(){
        Application.getBus().register(ProjectileFragment.getInstance());
        Application.getBus().unregister(ProjectileFragment.getInstance());
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Lists the files under projectile/<path> in assets, skipping any entry named "skins"; if
     * listing throws, an empty list is returned.
     */
    private List<String> getSkinsIcon(String path) {
        String[] files = {};
        List<String> icons = new ArrayList<String>();
        try {
            files = this.getContext().getAssets().list("projectile" + "/" + path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : files) {
            if (!file.equals("skins")) {
                icons.add(file);
            }
        }
        return icons;
    }

    /**
     * Only successful results with one of the two chooser request codes are handled. A missing
     * manager is rebuilt first, and only pick results are submitted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_PICK_PICTURE || requestCode == REQUEST_CAPTURE_PICTURE)) {
            if (imageChooserManager == null) {
                reinitializeImageChooser();
            }
            if (requestCode == REQUEST_PICK_PICTURE) {
                imageChooserManager.submit(requestCode, data);
            }
        }
    }

    /**
     * Rebuilds the manager from the saved chooserType and lets it resume with the stored filePath.
     */
    private void reinitializeImageChooser() {
        imageChooserManager = new ImageChooserManager(this, chooserType, true);

        Bundle extras = new Bundle();
        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imageChooserManager.setExtras(extras);

        imageChooserManager.setImageChooserListener(this);
        imageChooserManager.reinitialize(filePath);
    }

    /**
     * Results are handled on the UI thread because the dialog and text view are touched here. Only
     * lowercase "png" passes the type check, so "PNG" gets the type warning.
     */
    @Override
    public void onImageChosen(final ChosenImage chosenImage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chosenImage != null) {
                    // Width and height arrive as strings and are parsed here; a non-numeric value
                    // would throw before any check runs.
                    int width = Integer.parseInt(chosenImage.getMediaWidth());
                    int height = Integer.parseInt(chosenImage.getMediaHeight());

                    skinUrl = chosenImage.getFilePathOriginal();

                    //check file type
                    if (chosenImage.getExtension().equals("png")) {
                        // Accepts images up to 128 pixels on each side, e.g. 64x32 is taken and
                        // closes the dialog, while 256x128 shows the too-large warning.
                        if (width <= 128 && height <= 128) {

                            skinDialog.dismiss();
                            String[] arrayString = skinUrl.split("/");
                            skinChoose = skinUrl;
                            txtSkinName.setText(arrayString[(arrayString.length - 1)]);
                        } else {
                            AlertDialog.Builder sizeWarning = new AlertDialog.Builder(getActivity());
                            sizeWarning.setTitle(R.string.skin_too_large_title);
                            sizeWarning.setMessage(R.string.skin_too_large_msg);
                            sizeWarning.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            sizeWarning.show();
                        }
                    } else {
                        AlertDialog.Builder typeWarning = new AlertDialog.Builder(getActivity());
                        typeWarning.setTitle(R.string.skin_type_error_title);
                        typeWarning.setMessage(R.string.skin_type_error_msg);
                        typeWarning.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        typeWarning.show();
                    }
                }
            }
        });
    }

    /**
     * Only the first chosen image is used; a NullPointerException, e.g. when images is null, is
     * only logged.
     */
    @Override
    public void onImagesChosen(final ChosenImages images) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onImageChosen(images.getImage(0));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooser errors are ignored and nothing is shown to the user.
     */
    @Override
    public void onError(String error) {

    }
}
