/*
 * Shows one operator's USSD codes, read live from operators/<operatorKey>/ussd-codes in the
 * Firebase Realtime Database and laid out by UssdAdapter in the operator colour. It follows the
 * same steps as TarifFragment. It restyles the activity's shared toolbar and attaches a value
 * listener that rebuilds the list on every change. It detaches that listener in onDestroyView and
 * calls MainActivity.setNavClick in onDestroy. This fragment sets no item click handler.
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
import uz.pdp.starphonetrading.adapters.UssdAdapter;
import uz.pdp.starphonetrading.models.UssdData;

public class UssdFragment extends Fragment {
    private RecyclerView list;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;

    /**
     * This must run before data arrives, because onDataChange sets the adapter on list.
     */
    private void findById(View view) {
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ussd, container, false);
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.ussd_kodlar));
        // The getDrawable overload that takes a Theme exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        toolbar.setNavigationOnClickListener((v) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        ((MainActivity) getActivity()).goneToolbarIcons();
        findById(view);
        String operatorKey = getArguments().getString("operatorKey");
        // getInt gives 0 when "operatorColor" is absent.
        Integer operatorColor = getArguments().getInt("operatorColor");
        // For operatorKey "op1" this reads operators/op1/ussd-codes.
        databaseReference = database.getReference("operators/" + operatorKey + "/ussd-codes");
        databaseReference.keepSynced(true);
        // Kept in a field so onDestroyView removes this same listener; it fires once with the
        // current data and then on each change.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Every snapshot carries the whole node, so the list and adapter are rebuilt from
                // scratch.
                ArrayList<UssdData> temp = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    temp.add(data.getValue(UssdData.class));
                }
                list.setAdapter(new UssdAdapter(temp, operatorColor));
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
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
    }
}
