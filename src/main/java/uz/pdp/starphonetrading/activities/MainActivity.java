/*
 * Hosts the home screen: a drawer, a toolbar and a fragment container that starts with
 * MainFragment and can stack NewsFragment above it on the back stack. onCreate attaches three
 * Firebase listeners, on bok_panel, operators and news, which refill in-memory lists that the
 * drawer actions and onResume read; onDestroy detaches them. The operator being shown is
 * identified by MainFragment.onChangeLang's slider position, which indexes both operatorList and
 * operatorData. The public methods setNavClick, setBackNav, visibleInfo, goneInfo and changeUI
 * restyle the toolbar and drawer header for the current screen and operator.
 */
package uz.pdp.starphonetrading.activities;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.fragments.MainFragment;
import uz.pdp.starphonetrading.fragments.NewsFragment;
import uz.pdp.starphonetrading.models.MenuData;
import uz.pdp.starphonetrading.models.NewsData;
import uz.pdp.starphonetrading.models.OperatorData;
import uz.pdp.starphonetrading.utils.SharePreference;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference,menuReference;
    private ValueEventListener menuListener, operatorsListener, newsListener;
    /**
     * Filled in pairs in onCreate, so index i of operatorKeys goes with index i of operatorColors.
     */
    private ArrayList<String> operatorKeys = new ArrayList<>();
    private ArrayList<Integer> operatorColors = new ArrayList<>();
    /**
     * Used to build both the market link and the web link to the app's store page, for sharing and
     * for rating.
     */
    private String packageName = "uz.pdp.starphonetrading";
    private MainFragment mainFragment;
    private Toolbar home_bg_top;


    /**
     * Only the home (up) item is handled; it opens the drawer from the start edge. Any other item
     * returns false without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return false;
    }

    /**
     * Returns the toolbar to its home state: bars icon, empty title, a tap that opens the drawer,
     * the news icon shown and the info icon hidden. It uses the news and info views, so it must
     * not run before onCreate has looked them up.
     */
    public void setNavClick() {
        home_bg_top.setNavigationIcon(getResources().getDrawable(R.drawable.bars));
        home_bg_top.setTitle("");
        home_bg_top.setNavigationOnClickListener((v) -> {
            drawerLayout.openDrawer(GravityCompat.START);
        });
        news.setVisibility(View.VISIBLE);
        info.setVisibility(View.GONE);
    }

    /**
     * Titles the toolbar for a screen added over the home screen, with a back arrow that pops it
     * and the news icon hidden. setNavClick undoes it.
     */
    public void setBackNav(int title) {
        home_bg_top.setTitle(getResources().getString(title));
        home_bg_top.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getTheme()));
        home_bg_top.setNavigationOnClickListener((v) -> getSupportFragmentManager().popBackStack());
        goneToolbarIcons();
    }

    /**
     * Hides only the news icon and leaves info as it is; visibleInfo and goneInfo toggle info
     * separately.
     */
    public void goneToolbarIcons() {
        news.setVisibility(View.GONE);
    }

    public void visibleInfo() {
        info.setVisibility(View.VISIBLE);
    }

    public void goneInfo() {
        info.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The colors follow the order of the names added to operatorList below. red3 is the UMS
        // color in changeUI, followed by ucell, uzmobile, beeline and perfectum2.
        operatorKeys.add("-LD1_AaERV74AKKEIEsF");
        operatorColors.add(getResources().getColor(R.color.red3));
        operatorKeys.add("-LD1_K8RMsZJnkV2PwC-");
        operatorColors.add(getResources().getColor(R.color.ucell));
        operatorKeys.add("-LD1_Q-u9Bh0PCVFpOeZ");
        operatorColors.add(getResources().getColor(R.color.uzmobile));
        operatorKeys.add("-LD1_XsYwmNJE5jtC3VM");
        operatorColors.add(getResources().getColor(R.color.beeline));
        operatorKeys.add("asdsaSAdasd");
        operatorColors.add(getResources().getColor(R.color.perfectum2));

        // Fresco must be initialized before setContentView inflates any SimpleDraweeView.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        requestPermissions();


        home_bg_top = findViewById(R.id.home_bg_top);
        // The toolbar becomes the action bar, so its up button arrives in onOptionsItemSelected as
        // android.R.id.home until setNavClick installs its own navigation listener.
        setSupportActionBar(home_bg_top);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bars);
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.navigation);
        navView.setItemIconTintList(null);
        // keepSynced keeps a local copy of bok_panel current. Each change rebuilds the drawer
        // links: entry 0 holds the Telegram URL, entry 1 the contact email and entry 2 the about
        // text.
        menuReference = database.getReference("bok_panel");
        menuReference.keepSynced(true);
        menuListener = menuReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<MenuData> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    list.add(child.getValue(MenuData.class));
                }
                // The new list is built first and then copied in, so menuData stays the same
                // object and is swapped in one step on the main thread. Errors in onCancelled are
                // ignored, and the last data is kept.
                menuData.clear();
                menuData.addAll(list);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Handles drawer taps. Every branch falls through to closing the drawer, and returning
        // true marks the tapped item as selected.
        navView.setNavigationItemSelectedListener((menuItem) -> {
            switch (menuItem.getItemId()) {
                case R.id.share:
                    ShareCompat.IntentBuilder.from(MainActivity.this)
                            .setType("text/plain")
                            .setChooserTitle(getResources().getString(R.string.share))
                            .setText("http://play.google.com/store/apps/details?id=" + packageName)
                            .startChooser();
                    break;
                case R.id.baholash:
                    // Tries the store app's market link first. If no activity can handle it,
                    // ActivityNotFoundException switches to the same page over http.
                    Intent goToUri = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    goToUri.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToUri);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    break;
                case R.id.account:
                    // Pops every added screen before opening SettingsActivity with the extras
                    // update=true and account=false.
                    clearBackStack();
                    Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                    settingsIntent.putExtra("update", true);
                    settingsIntent.putExtra("account", false);
                    startActivity(settingsIntent);
                    break;
                case R.id.telegram:
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Before the first bok_panel snapshot arrives, menuData is empty. get(0)
                        // then throws, the catch swallows the exception, and the tap does nothing.
                        // The contact and about branches behave the same way.
                        intent.setData(Uri.parse(menuData.get(0) != null ? menuData.get(0).getUrl() : ""));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    break;
                case R.id.boglanish:
                    try {
                        // Shows the address from entry 1. The positive button opens a mailto: link
                        // to that address.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getResources().getString(R.string.boglanish));
                        builder.setMessage("Email:"+(menuData.get(1) != null ? menuData.get(1).getUrl() : ""));
                        builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        builder.setPositiveButton(getResources().getString(R.string.send_message), (dialog, which) -> {
                            Intent mailIntent = new Intent(Intent.ACTION_VIEW);
                            mailIntent.setData(Uri.parse("mailto:" + (menuData.get(1) != null ? menuData.get(1).getUrl() : "")));
                            startActivity(mailIntent);
                        });
                        builder.show();
                    } catch (Exception e) {

                    }
                    break;
                case R.id.about:
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getResources().getString(R.string.about));
                    // Chooses the about text by language with fallbacks. The base text is entry
                    // 2's url. For "ru", urlRu is used if it is non-null; for "uz", urlKr is used
                    // if it is non-null. Example: with lang "uz" and urlKr null, the text falls
                    // back to ru, which equals en because lang is not "ru".
                    String en = menuData.get(2) != null ? menuData.get(2).getUrl() : "";
                    String ru = SharePreference.getInstance(this).getLang().equals("ru") && menuData.get(2).getUrlRu() != null ? menuData.get(2).getUrlRu() : en;
                        builder.setMessage(SharePreference.getInstance(this).getLang().equals("uz") && menuData.get(2).getUrlKr() != null ? menuData.get(2).getUrlKr() : ru);
                        builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        builder.show();
                    } catch (Exception e) {

                    }

                    break;
            }
            drawerLayout.closeDrawers();
            return true;
        });
        // Closes the drawer and opens a fixed Telegram channel link.
        findViewById(R.id.pdp).setOnClickListener((v)->{
            drawerLayout.closeDrawers();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://t.me/example_channel"));
            startActivity(intent);
        });


        news = findViewById(R.id.news);
        info = findViewById(R.id.info);

        // Operator records in snapshot order. onResume indexes operatorData by slider position, so
        // the order of children must match operatorList.
        databaseReference = database.getReference("operators");
        databaseReference.keepSynced(true);
        operatorsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<OperatorData> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    OperatorData item = child.getValue(OperatorData.class);
                    list.add(item);
                    balansList.add(item.getBalans());
                    networkList.add(item.getNetworkUssd());
                }
                operatorData.clear();
                operatorData.addAll(list);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // Applied before the text below is read, so strings fetched later in onCreate use the
        // stored language.
        setLocale();


        // One bundle is shared by every news tap; each tap overwrites its "operator" value.
        Bundle bundle = new Bundle();
        // The order is significant: a slider position indexes this list. The names must equal
        // NewsData company values and the cases in changeUI.
        operatorList.add("UMS");
        operatorList.add("UCELL");
        operatorList.add("UZMOBILE");
        operatorList.add("BEELINE");
        operatorList.add("PERFECTUM");


        // Reassigning the field does not detach the operators listener, which stays registered on
        // the earlier reference until onDestroy.
        databaseReference = database.getReference("news");
        databaseReference.keepSynced(true);

        // Keeps only the news whose company equals the name at the current slider position and
        // stores how many there are in count. It reads MainFragment.onChangeLang without a null
        // check, so that must already be set when a snapshot arrives.
        newsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<NewsData> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    NewsData item = child.getValue(NewsData.class);
                    if (item.getCompany().equals(operatorList.get(MainFragment.onChangeLang.getSliderPosition()))) {
                        list.add(item);
                    }
                }

                count = list.size();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // popBackStack is queued before the add, so a screen already on top is removed rather than
        // stacked under the news. The news screen goes on the back stack, so back or the toolbar
        // arrow removes it.
        news.setOnClickListener((v -> {
            getSupportFragmentManager().popBackStack();
            bundle.putInt("operator", MainFragment.onChangeLang.getSliderPosition());
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setArguments(bundle);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, newsFragment);
            transaction.addToBackStack(newsFragment.toString());
            transaction.commit();
        }));


        readFile();
        // The starting color of the first toolbar fade in changeUI.
        prev_color = getResources().getColor(R.color.red2);
        mainFragment = new MainFragment();
        // replace() puts MainFragment in the container as the base screen, which is not on the
        // back stack.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,mainFragment);
        transaction.commit();
        // Runs after news and info are assigned above, as setNavClick requires.
        setNavClick();
        if (savedInstanceState != null) {
            mainFragment = (MainFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }
    }
    /**
     * popBackStack only queues a pop, so the entry count stays the same while the loop runs, and
     * one pop is queued for each entry. Together they empty the stack.
     */
    private void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
    }

    /**
     * Reassigned by each beginTransaction call. Each transaction is committed right after it is
     * built.
     */
    private FragmentTransaction transaction;

    /**
     * Detaches the three listeners added in onCreate, so the database neither calls nor keeps a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        menuReference.removeEventListener(menuListener);
        // databaseReference now points to news, so the operators path is looked up again; a new
        // reference to the same path detaches the listener.
        database.getReference("operators").removeEventListener(operatorsListener);
        databaseReference.removeEventListener(newsListener);
        super.onDestroy();
    }

    /**
     * Reads the "app" flag from the same preferences file that LangActivity writes to; the flag
     * defaults to false.
     */
    private boolean readApp() {
        SharedPreferences sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE);
        return sharedPref.getBoolean("app", false);
    }

    /**
     * Makes the stored language tag the default Locale and the resources' locale. Views that are
     * already inflated keep their old text, which is why onResume sets the drawer titles again.
     */
    private void setLocale() {
        String lang = SharePreference.getInstance(this).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Asks for CALL_PHONE, with request code 1, only when it is not yet granted. Nothing is
     * requested when it is already granted.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(MainActivity.this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs again after returning from SettingsActivity, so a changed language is applied to
        // the drawer without recreating the activity.
        readFile();
        setLocale();
        View headerView = navView.getHeaderView(0);
        TextView header = headerView.findViewById(R.id.desc);
        // Titles are set by position, so positions 0 to 5 must stay in this order in the drawer
        // menu: Telegram, contact, language, share, rate, about.
        navView.getMenu().getItem(0).setTitle(getResources().getString(R.string.telegram_kanal));
        navView.getMenu().getItem(1).setTitle(getResources().getString(R.string.boglanish));
        navView.getMenu().getItem(2).setTitle(getResources().getString(R.string.change_lang));
        navView.getMenu().getItem(3).setTitle(getResources().getString(R.string.share));
        navView.getMenu().getItem(4).setTitle(getResources().getString(R.string.baholash));
        navView.getMenu().getItem(5).setTitle(getResources().getString(R.string.about));

        String lang = SharePreference.getInstance(this).getLang();
        // Skipped until the fragment callback exists and the operators data has arrived. The
        // slider position must be below operatorData's size. "en", "ru" and "uz" select
        // description, descriptionRu and descriptionKr; any other tag leaves the header unchanged.
        if (MainFragment.onChangeLang != null && operatorData.size() > 0) {
            int sliderPosition = MainFragment.onChangeLang.getSliderPosition();
            if (lang.equals("en"))
                changeDesc(header, operatorData.get(sliderPosition).getDescription());
            else if (lang.equals("ru"))
                changeDesc(header, operatorData.get(sliderPosition).getDescriptionRu());
            else if (lang.equals("uz"))
                changeDesc(header, operatorData.get(sliderPosition).getDescriptionKr());
        }
    }

    private void changeDesc(TextView header, String description) {
        header.setText(description);
    }

    /**
     * Pops one added screen if there is one. Only on the home screen does back fall to the default
     * behavior.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else
            super.onBackPressed();
    }

    /**
     * Loads name and phone_hint into fields, with "" when they are missing. It is called from both
     * onCreate and onResume, so edits made elsewhere are picked up on return.
     */
    private void readFile() {
        SharedPreferences sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE);
        name = sharedPref.getString("name", "");
        phone = sharedPref.getString("phone_hint", "");
    }


    boolean doubleBackToExitPressedOnce = false;
    public ImageView info;
    private ImageView news;
    private String phone, name;
    /**
     * Number of news items for the current operator. It stays null until the first news snapshot
     * arrives.
     */
    private Integer count;
    private ArrayList<OperatorData> operatorData = new ArrayList<>();
    private ArrayList<MenuData> menuData = new ArrayList<>();
    private ArrayList<String> operatorList = new ArrayList<>();
    private ArrayList<String> balansList = new ArrayList<>();
    private ArrayList<String> networkList = new ArrayList<>();
    /**
     * The toolbar color that the last fade ended on. changeUI uses it as the start of the next
     * fade and then updates it.
     */
    int prev_color;

    /**
     * Fades the toolbar background from fromColor to toColor over 200 ms, interpolating each ARGB
     * channel.
     */
    public void startAnimation(int fromColor, int toColor) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(200);
        valueAnimator.setIntValues(fromColor, toColor);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener((animation -> {
            home_bg_top.setBackgroundColor((Integer) animation.getAnimatedValue());
        }));

        valueAnimator.start();
    }

    /**
     * Loads the URI into a Fresco view with progressive rendering. Passing the old controller lets
     * Fresco reuse it.
     */
    private void loadImg(Uri uri, SimpleDraweeView imageView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
        imageView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(imageView.getController())
                        .build());
    }

    /**
     * Restyles the drawer header and toolbar for the named operator. It sets the header
     * background, description and image, fades the toolbar from prev_color to the operator color,
     * then records that color. A name that matches no case changes nothing.
     */
    public void changeUI(String str) {
        View headerView = navView.getHeaderView(0);
        ImageView nav_header = navView.findViewById(R.id.nav_header);
        View container = headerView.findViewById(R.id.container);
        TextView header = headerView.findViewById(R.id.desc);
        switch (str) {
            case "UMS":
                container.setBackgroundColor(getResources().getColor(R.color.red3));
                header.setText(getResources().getString(R.string.ums_description));
                Picasso.get().load(R.drawable.ums2).into(nav_header);
                startAnimation(prev_color, getResources().getColor(R.color.red3));
                prev_color = getResources().getColor(R.color.red3);

                break;
            case "UCELL":
                container.setBackgroundColor(getResources().getColor(R.color.ucell));
                Picasso.get().load(R.drawable.ucell).into(nav_header);
                header.setText(getResources().getString(R.string.ucell_description));
                // UCELL, UZMOBILE and BEELINE fade the toolbar to a "2" color variant while their
                // header uses the base color. UMS and PERFECTUM use the same color for both.
                startAnimation(prev_color, getResources().getColor(R.color.ucell2));
                prev_color = getResources().getColor(R.color.ucell2);
                break;
            case "UZMOBILE":
                container.setBackgroundColor(getResources().getColor(R.color.uzmobile));
                Picasso.get().load(R.drawable.uzmobile).into(nav_header);
                header.setText(getResources().getString(R.string.uzmobile_description));
                startAnimation(prev_color, getResources().getColor(R.color.uzmobile2));
                prev_color = getResources().getColor(R.color.uzmobile2);
                break;
            case "BEELINE":
                container.setBackgroundColor(getResources().getColor(R.color.beeline));
                Picasso.get().load(R.drawable.beeline).into(nav_header);
                header.setText(getResources().getString(R.string.beeline_description));
                startAnimation(prev_color, getResources().getColor(R.color.beeline2));
                prev_color = getResources().getColor(R.color.beeline2);
                break;
            case "PERFECTUM":
                container.setBackgroundColor(getResources().getColor(R.color.perfectum2));
                Picasso.get().load(R.drawable.perfectum).into(nav_header);
                header.setText(getResources().getString(R.string.perfectum_description));
                startAnimation(prev_color, getResources().getColor(R.color.perfectum2));
                prev_color = getResources().getColor(R.color.perfectum2);
        }


    }

}
