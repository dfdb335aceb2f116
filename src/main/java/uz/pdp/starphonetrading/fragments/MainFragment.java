/*
 * Drives the home screen, where the user picks one of five operators and the chosen position
 * selects the key, color and database record that every other button uses. onCreate fills the
 * hard-coded keys and colors. onCreateView binds the views, starts a listener on the operators
 * node that refills operatorData, balansList, networkList and sliderData, and wires the click
 * handlers. Operator buttons set currentItemPosition and then recolor the screen through changeUI.
 * The detail buttons open fragments on top with that position's key and color, while the balance
 * and traffic buttons pass the selected operator's USSD code to RunUssd.call. The listener lives
 * from onCreateView to onDestroyView, and the static language callback lives from onResume to
 * onDestroy.
 */
package uz.pdp.starphonetrading.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.AbstractList;
import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.activities.MainActivity;
import uz.pdp.starphonetrading.interfaces.OnChangeLang;
import uz.pdp.starphonetrading.interfaces.OnTargetView;
import uz.pdp.starphonetrading.models.OperatorData;
import uz.pdp.starphonetrading.models.SliderData;
import uz.pdp.starphonetrading.utils.RunUssd;

public class MainFragment extends Fragment {
    private TextView operator_text;
    private TextView trafik_text;
    private TextView network_text;
    private TextView ussd_text;
    private TextView tarif_text;
    private TextView service_text;
    private TextView sms_text;
    private TextView daqiqa_text;
    private Button balans_btn;
    private ConstraintLayout perfectum;
    private ImageView perfectum_color;
    private ConstraintLayout uzmobile;
    private ImageView uzmobile_color;
    private ConstraintLayout trafik;
    private ConstraintLayout operator;
    private ConstraintLayout ums;
    private ImageView ums_color;
    private ImageView card_operator_img;
    private ConstraintLayout ucell;
    private ImageView ucell_color;
    private ConstraintLayout beeline;
    private ImageView beeline_color;
    private CardView ussd;
    private CardView network;
    private CardView service;
    private CardView tarif;
    private ImageView topImg;
    /**
     * Drawable currently shown in bottom_img. changeUI uses it as the placeholder while the next
     * image loads and then overwrites it; prevImgOperator does the same for card_operator_img.
     */
    private int prevImg;
    private int prevImgOperator;
    private FragmentTransaction transaction;
    private ImageView bottom_img;
    private SimpleDraweeView ussd_img;
    private SimpleDraweeView network_img;
    private SimpleDraweeView service_img;
    private SimpleDraweeView tarif_img;
    private CardView daqiqa;
    private CardView sms;

    /**
     * Static, so one callback is shared by every instance of the class; it is set through
     * setOnChangeLang and cleared in onDestroy.
     */
    public static OnChangeLang onChangeLang;
    public static OnTargetView onTargetView;

    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private ArrayList<SliderData> sliderData = new ArrayList<>();

    /**
     * Parallel to operatorColors: both are indexed by operator position 0 to 4, and index i of
     * each list belongs to the same operator.
     */
    private ArrayList<String> operatorKeys = new ArrayList<>();
    private ArrayList<Integer> operatorColors = new ArrayList<>();
    /**
     * Filled from the database in child order and read at the same positions as operatorKeys, so
     * the database must list the operators in the order the keys do.
     */
    private ArrayList<OperatorData> operatorData = new ArrayList<>();
    /**
     * One entry per database child, in the same order as operatorData; networkList below follows
     * the same rule.
     */
    private ArrayList<String> balansList = new ArrayList<>();
    private ArrayList<String> networkList = new ArrayList<>();

    private NetworkFragment networkFragment;
    private ServiceFragment serviceFragment;
    private TarifFragment tarifFragment;

    private SimpleDraweeView next;
    private SimpleDraweeView prev;

    private TabLayout dots;

    /**
     * Selected operator: 0 UMS, 1 UCELL, 2 UZMOBILE, 3 BEELINE, 4 PERFECTUM, as the operator click
     * listeners set it; it starts at 0.
     */
    public int currentItemPosition = 0;

    private int nextImg;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();

    public MainFragment(){

    }

    /**
     * Static setter, so the callback is held by the class rather than by this instance.
     */
    public static void setOnTargetView(OnTargetView onTargetView) {
        MainFragment.onTargetView = onTargetView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these five key and color pairs fixes the positions that the click
        // listeners, changeUI and loadSliderData rely on. Adding an operator means adding a pair
        // here and a matching branch in each of those.
        operatorKeys.add("-LD1_AaERV74AKKEIEsF");
        operatorColors.add(getResources().getColor(R.color.red3));

        operatorKeys.add("-LD1_K8RMsZJnkV2PwC-");
        operatorColors.add(getResources().getColor(R.color.ucell2));

        operatorKeys.add("-LD1_Q-u9Bh0PCVFpOeZ");
        operatorColors.add(getResources().getColor(R.color.uzmobile2));

        operatorKeys.add("-LD1_XsYwmNJE5jtC3VM");
        operatorColors.add(getResources().getColor(R.color.beeline2));

        operatorKeys.add("asdsaSAdasd");
        operatorColors.add(getResources().getColor(R.color.perfectum2));
    }

    /**
     * Looks up every view this fragment uses in the inflated layout. It must run before onResume
     * or any listener touches these fields.
     */
    private void findById(View view) {
        operator = view.findViewById(R.id.operator);
        trafik = view.findViewById(R.id.trafik);
        trafik_text = view.findViewById(R.id.trafik_text);

        operator_text = view.findViewById(R.id.operator_text);

        balans_btn = view.findViewById(R.id.balans_btn);

        card_operator_img = view.findViewById(R.id.card_operator_img);
        bottom_img = view.findViewById(R.id.bottom_img);

        perfectum_color = view.findViewById(R.id.perfectum_color);
        uzmobile_color = view.findViewById(R.id.uzmobile_color);
        ums_color = view.findViewById(R.id.ums_color);
        beeline_color = view.findViewById(R.id.beeline_color);
        ucell_color = view.findViewById(R.id.ucell_color);

        beeline = view.findViewById(R.id.beeline);
        ucell = view.findViewById(R.id.ucell);
        ums = view.findViewById(R.id.ums);
        uzmobile = view.findViewById(R.id.uzmobile);
        perfectum = view.findViewById(R.id.perfectum);
        ussd = view.findViewById(R.id.ussd);
        ussd_img = view.findViewById(R.id.ussd_img);
        ussd_text = view.findViewById(R.id.ussd_text);
        topImg = view.findViewById(R.id.top_img);

        network = view.findViewById(R.id.network);
        network_img = view.findViewById(R.id.network_img);
        network_text = view.findViewById(R.id.network_text);

        tarif = view.findViewById(R.id.tarif);
        tarif_img = view.findViewById(R.id.tarif_img);
        tarif_text = view.findViewById(R.id.tarif_text);

        service = view.findViewById(R.id.service);
        service_img = view.findViewById(R.id.service_img);
        service_text = view.findViewById(R.id.service_text);

        daqiqa_text = view.findViewById(R.id.daqiqa_text);
        sms_text = view.findViewById(R.id.sms_text);

        daqiqa = view.findViewById(R.id.daqiqa);
        sms = view.findViewById(R.id.sms);
    }

    public void setOnChangeLang(OnChangeLang onChangeLang) {
        MainFragment.onChangeLang = onChangeLang;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The texts are read from resources again on every resume, so a language change made while
        // another screen was on top shows once this one returns.
        trafik_text.setText(getResources().getString(R.string.trafik));
        operator_text.setText(getResources().getString(R.string.operator));
        balans_btn.setText(getResources().getString(R.string.balans_holatini_n_tekshirish));
        network_text.setText(getResources().getString(R.string.internet_paketlar));

        ussd_text.setText(getResources().getString(R.string.ussd_kodlar));

        tarif_text.setText(getResources().getString(R.string.tarif_rejalari));

        service_text.setText(getResources().getString(R.string.xizmatlar));

        sms_text.setText(getResources().getString(R.string.sms_to_plamlar));
        daqiqa_text.setText(getResources().getString(R.string.daqiqa));
        sliderData.clear();
        // loadSliderData reads positions 0 to 4, so it is called only once the database has
        // delivered operator data.
        if(operatorData.size()>0) {
            sliderData.addAll(loadSliderData());
        }
        // The field is static, so the callback of whichever instance resumed last is the one held,
        // until that instance is destroyed.
        setOnChangeLang(() -> currentItemPosition);
    }

    private void saveFile(boolean flag) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("app", flag);
        editor.commit();
    }

    /**
     * Hides all five indicators first so that only the chosen one ends up visible. A value that
     * matches no case leaves all of them hidden.
     */
    private void changeCircleOperatorColor(String operator){
        ums_color.setVisibility(View.INVISIBLE);
        ucell_color.setVisibility(View.INVISIBLE);
        beeline_color.setVisibility(View.INVISIBLE);
        uzmobile_color.setVisibility(View.INVISIBLE);
        perfectum_color.setVisibility(View.INVISIBLE);

        switch (operator){
            case "UMS": {
                ums_color.setVisibility(View.VISIBLE);
                break;
            }
            case "UCELL":{
                ucell_color.setVisibility(View.VISIBLE);
                break;
            }
            case "BEELINE": {
                beeline_color.setVisibility(View.VISIBLE);
                break;
            }
            case "UZMOBILE": {
                uzmobile_color.setVisibility(View.VISIBLE);
                break;
            }
            case "PERFECTUM":{
                perfectum_color.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main,container, false);
        findById(view);
        // The starting images match position 0, so the first changeUI call has a placeholder to
        // show while the new image loads.
        prevImg = R.drawable.bottom_img;
        prevImgOperator = R.drawable.ums;

        databaseReference = database.getReference("operators");
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                ArrayList<OperatorData> list = new ArrayList<>();
                // each update replaces the previous lists instead of appending to them
                balansList.clear();
                networkList.clear();
                // Each child becomes one OperatorData, and its balance and network codes go into
                // balansList and networkList in the same order as list.
                for(DataSnapshot child:snapshot.getChildren()){
                    OperatorData item = child.getValue(OperatorData.class);
                    list.add(item);
                    balansList.add(item.getBalans());
                    networkList.add(item.getNetworkUssd());
                }
                // The new list is built first and then swapped in. loadSliderData then reads
                // positions 0 to 4, so it throws IndexOutOfBoundsException if fewer than five
                // operators arrive.
                operatorData.clear();
                operatorData.addAll(list);
                sliderData.clear();
                sliderData.addAll(loadSliderData());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Every click handler below shares this one Bundle. Keys written by one button, such as
        // url or smsQoldiq, are still in it when another button fills it for the next fragment.
        Bundle bundle = new Bundle();
        // Each detail screen is added over this one instead of replacing it, and it goes on the
        // back stack so the back arrow can pop it.
        ussd.setOnClickListener(v->{
            UssdFragment fragment = new UssdFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            fragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,fragment);
            transaction.addToBackStack(fragment.toString());
            transaction.commit();
        });

        // Each operator button sets the position before calling changeUI, because changeUI colors
        // the cards by currentItemPosition. MainActivity.changeUI gets the same name.
        ums.setOnClickListener(v->{
            currentItemPosition = 0;
            ((MainActivity)getActivity()).changeUI("UMS");
            changeUI("UMS");
        });

        ucell.setOnClickListener(v->{
            currentItemPosition = 1;
            ((MainActivity)getActivity()).changeUI("UCELL");
            changeUI("UCELL");
        });

        uzmobile.setOnClickListener(v->{
            currentItemPosition = 2;
            ((MainActivity)getActivity()).changeUI("UZMOBILE");
            changeUI("UZMOBILE");
        });

        beeline.setOnClickListener(v->{
            currentItemPosition = 3;
            ((MainActivity)getActivity()).changeUI("BEELINE");
            changeUI("BEELINE");
        });

        perfectum.setOnClickListener(v->{
            currentItemPosition = 4;
            ((MainActivity)getActivity()).changeUI("PERFECTUM");
            changeUI("PERFECTUM");
        });

        // The size check makes a tap before the first database update do nothing, instead of
        // indexing an empty list. The traffic button below uses the same check.
        balans_btn.setOnClickListener(v->{
            if(operatorData.size()>0) {
                RunUssd.call(getContext(), operatorData.get(currentItemPosition).getBalans());
            }
        });

        trafik.setOnClickListener(v->{
            if(operatorData.size()>0) {
                RunUssd.call(getContext(), operatorData.get(currentItemPosition).getNetworkUssd());
            }
        });

        // Opens ContactFragment with the selected operator's key and color, which it reads as
        // operatorKey and operatorColor.
        operator.setOnClickListener(v->{
            ContactFragment fragment = new ContactFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            fragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,fragment);
            transaction.addToBackStack(fragment.toString());
            transaction.commit();
        });

        network.setOnClickListener(v->{
            networkFragment = new NetworkFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            bundle.putInt("position",currentItemPosition);
            // Passes an empty string until the database has delivered data; after that it passes
            // the network code at the selected position.
            bundle.putString("networkUssd", networkList.size()==0?"":networkList.get(currentItemPosition));
            networkFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,networkFragment);
            transaction.addToBackStack(networkFragment.toString());
            transaction.commit();
        });

        service.setOnClickListener(v->{
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            bundle.putInt("position",currentItemPosition);
            // The service, daqiqa and sms buttons all open ServiceFragment and differ in url
            // (services, minut or sms). The last two also pass the selected operator's
            // remaining-minutes or remaining-SMS value, or an empty string before data arrives.
            bundle.putString("url", "services");
            serviceFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });

        tarif.setOnClickListener(v->{
            tarifFragment = new TarifFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            tarifFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,tarifFragment);
            transaction.addToBackStack(tarifFragment.toString());
            transaction.commit();
        });

        daqiqa.setOnClickListener(v->{
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            bundle.putString("daqiqaQoldiq", operatorData.size()==0?"":
                    operatorData.get(currentItemPosition).getDaqiqaQoldiq());
            bundle.putInt("position",currentItemPosition);
            bundle.putString("url", "minut");
            serviceFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });

        sms.setOnClickListener(v->{
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(currentItemPosition));
            bundle.putInt("operatorColor", operatorColors.get(currentItemPosition));
            bundle.putString("smsQoldiq", operatorData.size()==0?"":
                    operatorData.get(currentItemPosition).getSmsQoldiq());
            bundle.putInt("position",currentItemPosition);
            bundle.putString("url", "sms");
            serviceFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container,serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });


        return view;
    }

    /**
     * The operators listener goes with the view it was added with.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        databaseReference.removeEventListener(valueEventListener);
    }

    /**
     * Releases the static callback, which holds this fragment and its activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onChangeLang = null;
    }

    /**
     * Builds five slides in the fixed position order. Each pairs a hard-coded name and drawable
     * with the three description texts from operatorData at the same index, so operatorData must
     * hold at least five entries.
     */
    private AbstractList<SliderData> loadSliderData() {
        AbstractList<SliderData> list = new ArrayList<>();
        list.add(new SliderData("UMS",
                R.drawable.ums,
                operatorData.get(0).getDescription(),
                operatorData.get(0).getDescriptionRu(),
                operatorData.get(0).getDescriptionKr()));

        list.add(new SliderData("UCELL",
                R.drawable.ucell2,
                operatorData.get(1).getDescription(),
                operatorData.get(1).getDescriptionRu(),
                operatorData.get(1).getDescriptionKr()));

        list.add(new SliderData("UZMOBILE",
                R.drawable.uzmobile2,
                operatorData.get(2).getDescription(),
                operatorData.get(2).getDescriptionRu(),
                operatorData.get(2).getDescriptionKr()));

        list.add(new SliderData("BEELINE",
                R.drawable.beeline,
                operatorData.get(3).getDescription(),
                operatorData.get(3).getDescriptionRu(),
                operatorData.get(3).getDescriptionKr()));

        list.add(new SliderData("PERFECTUM",
                R.drawable.perfectum,
                operatorData.get(4).getDescription(),
                operatorData.get(4).getDescriptionRu(),
                operatorData.get(4).getDescriptionKr()));

        return list;
    }

    private void loadImgWithTextColor(Uri uri, SimpleDraweeView img, TextView textView, int color) {
        loadImg(uri,img);
        textView.setTextColor(color);
    }

    private void loadImg(Uri uri, SimpleDraweeView img) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).
                setProgressiveRenderingEnabled(true).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().
                setImageRequest(imageRequest).
                setOldController(img.getController()).build();
        img.setController(controller);
    }

    //Mana Sizni UI o'zgartiruvchi Methodingiz
    private void changeUI(String value) {
        // Example: tapping UCELL at startup sets the position to 1 and shows ucell_color. It then
        // paints the six cards, the top image and the balance text with operatorColors.get(1),
        // loads bottom_img_ucell with bottom_img as placeholder, and records bottom_img_ucell in
        // prevImg for the next switch.
        changeCircleOperatorColor(value);
        network.setCardBackgroundColor(operatorColors.get(currentItemPosition));
        ussd.setCardBackgroundColor(operatorColors.get(currentItemPosition));
        tarif.setCardBackgroundColor(operatorColors.get(currentItemPosition));
        service.setCardBackgroundColor(operatorColors.get(currentItemPosition));
        sms.setCardBackgroundColor(operatorColors.get(currentItemPosition));
        daqiqa.setCardBackgroundColor(operatorColors.get(currentItemPosition));

        // Each branch hard-codes its own color index, which matches the card color above only when
        // the caller set currentItemPosition to that same operator first.
        if (value.equals("UMS")) {
            topImg.setBackgroundColor(operatorColors.get(0));
            balans_btn.setTextColor(operatorColors.get(0));
            // Each Picasso load shows the previous image as placeholder until the new one is in
            // place. prevImg and prevImgOperator are then updated so the next switch starts from
            // the image now shown.
            Picasso.get().load(R.drawable.bottom_img)
                    .placeholder(prevImg).into(bottom_img);
            Picasso.get().load(R.drawable.ums)
                    .placeholder(prevImgOperator).into(card_operator_img);
            prevImgOperator = R.drawable.ums;
            prevImg = R.drawable.bottom_img;
        } else if (value.equals("UCELL")) {
            topImg.setBackgroundColor(operatorColors.get(1));
            balans_btn.setTextColor(operatorColors.get(1));
            Picasso.get().load(R.drawable.bottom_img_ucell)
                    .placeholder(prevImg).into(bottom_img);
            prevImg = R.drawable.bottom_img_ucell;

            Picasso.get().load(R.drawable.ucell2)
                    .placeholder(prevImgOperator).into(card_operator_img);
            prevImgOperator = R.drawable.ucell2;
        } else if (value.equals("UZMOBILE")) {
            topImg.setBackgroundColor(operatorColors.get(2));
            balans_btn.setTextColor(operatorColors.get(2));

            Picasso.get().load(R.drawable.bottom_img_uzmobile)
                    .placeholder(prevImg).into(bottom_img);
            prevImg = R.drawable.bottom_img_uzmobile;

            Picasso.get().load(R.drawable.uzmobile2)
                    .placeholder(prevImgOperator).into(card_operator_img);
            prevImgOperator = R.drawable.uzmobile2;
        } else if (value.equals("BEELINE")) {
            topImg.setBackgroundColor(operatorColors.get(3));
            balans_btn.setTextColor(operatorColors.get(3));

            Picasso.get().load(R.drawable.bottom_img_beeline)
                    .placeholder(prevImg).into(bottom_img);
            prevImg = R.drawable.bottom_img_beeline;

            Picasso.get().load(R.drawable.beeline2)
                    .placeholder(prevImgOperator).into(card_operator_img);
            prevImgOperator = R.drawable.beeline2;

        } else if (value.equals("PERFECTUM")) {
            topImg.setBackgroundColor(operatorColors.get(4));
            balans_btn.setTextColor(operatorColors.get(4));
            Picasso.get().load(R.drawable.bottom_img_perfectum)
                    .placeholder(prevImg).into(bottom_img);
            prevImg = R.drawable.bottom_img_perfectum;

            Picasso.get().load(R.drawable.perfectum)
                    .placeholder(prevImgOperator).into(card_operator_img);
            prevImgOperator = R.drawable.perfectum;
        }
    }

}
