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
import uz.pdp.starphonetrading.adapters.ServiceAdapter;
import uz.pdp.starphonetrading.models.ServicePagerData;
import uz.pdp.starphonetrading.utils.RunUssd;
import uz.pdp.starphonetrading.utils.SharePreference;

/**
 * Lists one operator's services, minute or SMS packages ("url" = "services", "minut" or "sms")
 * from the realtime database. A tap shows the item and dials it; on the minute and SMS screens the
 * button dials the code that shows what is left.
 */
public class ServiceFragment extends Fragment {
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        String lang = SharePreference.getInstance(getContext()).getLang();
        String url = getArguments().getString("url");
        ((MainActivity) getActivity()).setBackNav(url.equals("minut") ? R.string.daqiqa
                : url.equals("sms") ? R.string.sms_to_plamlar : R.string.xizmatlar);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        String operatorKey = getArguments().getString("operatorKey");
        Integer operatorColor = getArguments().getInt("operatorColor");
        // The cards share one Bundle, so a code written by another card may be there too: only the
        // one that belongs to "url" is read. "services" has no such code, and its button is gone.
        String qoldiq = getArguments().getString(url.equals("minut") ? "daqiqaQoldiq" : "smsQoldiq");
        View btn = view.findViewById(R.id.btn);
        btn.setVisibility(url.equals("services") ? View.GONE : View.VISIBLE);
        btn.setOnClickListener((v) -> RunUssd.call(getContext(), qoldiq));
        databaseReference = database.getReference("operators/" + operatorKey + "/" + url);
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<ServicePagerData> temp = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    temp.add(data.getValue(ServicePagerData.class));
                }
                ServiceAdapter adapter = new ServiceAdapter(temp, operatorColor);
                adapter.setOnClickServiceItem((item) -> RunUssd.ask(getContext(),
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
