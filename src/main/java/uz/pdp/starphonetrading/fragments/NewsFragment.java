/*
 * Builds the news screen: onCreateView maps the "operator" argument to a company name and attaches
 * a listener to the database's news node. Each delivery rebuilds the list from every child, keeps
 * only the items whose company matches, and swaps in a new adapter. onDestroyView detaches that
 * same listener.
 */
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
import uz.pdp.starphonetrading.adapters.NewsAdapter;
import uz.pdp.starphonetrading.models.NewsData;

/**
 * Lists the news of the operator at slider position "operator" from the realtime database.
 */
public class NewsFragment extends Fragment {
    /**
     * Slider positions index these names, as they do MainActivity's operatorList.
     */
    private static final String[] COMPANIES = {"UMS", "UCELL", "UZMOBILE", "BEELINE", "PERFECTUM"};
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Set in onCreateView and read again in onDestroyView to detach the same listener, so
     * onDestroyView relies on onCreateView having run.
     */
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ((MainActivity) getActivity()).setBackNav(R.string.yangiliklar);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // operator must be 0 to 4; for example, 1 gives "UCELL", and any other value throws.
        String company = COMPANIES[getArguments().getInt("operator")];
        // The whole news node is read and then filtered on the device, because no query selects a
        // company.
        databaseReference = database.getReference("news");
        // Keeps a local copy of this node in sync, so a later visit can show data before the
        // network answers.
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<NewsData> temp = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    NewsData newsData = data.getValue(NewsData.class);
                    // Calling equals on company keeps out items that have no company. The match is
                    // case-sensitive, so "Ucell" does not match "UCELL".
                    if (company.equals(newsData.getCompany())) {
                        temp.add(newsData);
                    }
                }
                // A new adapter is made on every update, so the list is redrawn in full rather
                // than merged.
                list.setAdapter(new NewsAdapter(temp));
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
