package uz.pdp.starphonetrading.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import uz.pdp.starphonetrading.adapters.NetworkAdapter;
import uz.pdp.starphonetrading.models.NetworkItemsData;
import uz.pdp.starphonetrading.models.NetworkPagerData;
import uz.pdp.starphonetrading.utils.RunUssd;
import uz.pdp.starphonetrading.utils.SharePreference;

/**
 * Lists one operator's internet packages from the realtime database. A tap shows the package and
 * dials it; the button dials the remaining-traffic code.
 */
public class NetworkFragment extends Fragment {
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network, container, false);
        String lang = SharePreference.getInstance(getContext()).getLang();
        ((MainActivity) getActivity()).setBackNav(R.string.internet_paketlar);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        String operatorKey = getArguments().getString("operatorKey");
        Integer operatorColor = getArguments().getInt("operatorColor");
        // "" while MainFragment has no operator data yet, and then nothing is dialled.
        String networkUssd = getArguments().getString("networkUssd");
        view.findViewById(R.id.btn).setOnClickListener((v) -> RunUssd.call(getContext(), networkUssd));
        // Reads operators/<operatorKey>/network. Each child is one group of packages; the list
        // shows the packages of all groups in order.
        databaseReference = database.getReference("operators/" + operatorKey + "/network");
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<NetworkPagerData> temp = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    temp.addAll(data.getValue(NetworkItemsData.class).getData());
                }
                NetworkAdapter adapter = new NetworkAdapter(temp, operatorColor);
                adapter.setOnClickNetworkItem((item) -> RunUssd.ask(getContext(),
                        item.getNomiByLang(lang), item.getDescByLang(lang), item.getUssd()));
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
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
    }
}
