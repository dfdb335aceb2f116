/*
 * Shows one operator's tarifs, read live from the Firebase Realtime Database node
 * operators/<operatorKey>/tarifs, with operatorKey and operatorColor taken from the fragment
 * arguments. onCreateView restyles the activity's shared toolbar and then attaches a value
 * listener. Every callback of that listener rebuilds the whole list with a new TarifAdapter.
 * Tapping an entry packs its fields, in the language read from SharePreference, into a bundle and
 * stacks a TarifItemFragment on top. onDestroyView detaches the listener, and onDestroy calls
 * MainActivity.setNavClick.
 */
package uz.pdp.starphonetrading.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.activities.MainActivity;
import uz.pdp.starphonetrading.adapters.TarifAdapter;
import uz.pdp.starphonetrading.models.TarifData;
import uz.pdp.starphonetrading.utils.SharePreference;

public class TarifFragment extends Fragment {
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private RecyclerView list;
    private ArrayList<TarifData> data;
    private TarifAdapter adapter;
    /**
     * Read once each time the view is created, and used later by the click handler, so a language
     * change shows only after the view is rebuilt.
     */
    private String lang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tarif, container, false);
        lang = SharePreference.getInstance(getContext()).getLang();
        // The toolbar belongs to the activity layout, not to this fragment's view, so the title,
        // icon and back handler set here remain until something else changes them.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.tarif_rejalari));
        // The getDrawable overload that takes a Theme exists only from API 21, so older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        // The back arrow pops the top entry of the activity's back stack.
        toolbar.setNavigationOnClickListener((v) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        ((MainActivity) getActivity()).goneToolbarIcons();
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        String operatorKey = getArguments().getString("operatorKey");
        // getInt yields 0 when the key is absent.
        Integer operatorColor = getArguments().getInt("operatorColor");
        // For operatorKey "op1" the path is operators/op1/tarifs.
        databaseReference = database.getReference("operators/" + operatorKey + "/tarifs");
        // keepSynced keeps this node's data fetched and current in the local cache, even while no
        // listener is attached.
        databaseReference.keepSynced(true);
        // The returned listener is stored so onDestroyView can remove this exact instance; it
        // fires once with the current data and again after every change.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is rebuilt from scratch rather
                // than patched.
                ArrayList<TarifData> temp = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    temp.add(data.getValue(TarifData.class));
                }
                // A new adapter on each change replaces the old one outright and carries the
                // operator colour to the rows.
                TarifAdapter adapter = new TarifAdapter(temp, operatorColor, getContext());
                // The bundle keys must match the ones TarifItemFragment reads: img, desc, title,
                // batafsil, tel and color.
                adapter.setOnClickTarifItem((data) -> {
                    Bundle bundle = new Bundle();
                    TarifItemFragment tarifItemFragment = new TarifItemFragment();
                    bundle.putString("img", data.getImg());
                    bundle.putString("desc", data.getDescByLang(lang));
                    bundle.putString("title", data.getNameByLang(lang));
                    bundle.putString("batafsil", data.getBatafsilByLang(lang));
                    bundle.putString("tel", data.getUssd());
                    bundle.putInt("color", operatorColor);
                    tarifItemFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // add keeps this fragment and its view beneath the new one, so this listener
                    // stays live; the back-stack entry lets back or popBackStack remove the detail
                    // screen.
                    fragmentTransaction.add(R.id.container, tarifItemFragment);
                    fragmentTransaction.addToBackStack(tarifItemFragment.toString());
                    fragmentTransaction.commit();
                });
                list.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        return view;
    }

    /**
     * The listener goes with the view it fills, so a screen that is left is neither called nor kept
     * alive by the database.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        // The cast needs the host to be a MainActivity; any other host throws ClassCastException.
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
    }
}
