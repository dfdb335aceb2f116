/*
 * Shows the contact list of one operator. The caller passes the operator's key and color as the
 * operatorKey and operatorColor arguments. The fragment listens to that operator's contacts in the
 * Firebase Realtime Database and rebuilds the list whenever they change. It also takes over the
 * activity's toolbar, setting a title and a back arrow that pops the back stack, and calls
 * MainActivity.setNavClick when the fragment is destroyed. The listener added in onCreateView is
 * removed in onDestroyView, so the two must change together.
 */
package uz.pdp.starphonetrading.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import uz.pdp.starphonetrading.adapters.ContactAdapter;
import uz.pdp.starphonetrading.models.ContactData;

public class ContactFragment extends Fragment {

    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;

    private RecyclerView list;

    public ContactFragment (){
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact,container, false);

        // The toolbar belongs to the activity, not to this fragment's view, so the title and
        // navigation set here stay on the whole screen until other code sets them again.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.operator_title));
        // The two-argument getDrawable that takes a theme exists only from Lollipop on, so older
        // devices take the one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            toolbar.setNavigationIcon(getResources().
                    getDrawable(R.drawable.ic_arrow_back_black_24dp,getContext().getTheme()));
        }
        else {
            toolbar.setNavigationIcon(getResources()
                    .getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        ((MainActivity)getActivity()).goneToolbarIcons();

        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        String operatorKey = getArguments().getString("operatorKey");
        // Bundle.getInt returns 0 when the key is absent, so a caller that passes no color gets 0
        // here.
        Integer operatorColor = getArguments().getInt("operatorColor");
        // Contacts live under operators/<key>/contacts, and keepSynced asks the database client to
        // keep that location synced locally.
        databaseReference = database.getReference("operators/"+operatorKey+"/contacts");
        databaseReference.keepSynced(true);
        // Each change delivers the whole contacts node. Its children are read in snapshot order
        // into a new list, and a new ContactAdapter replaces the old one rather than updating it
        // in place.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                ArrayList<ContactData> contacts = new ArrayList<>();
                for(DataSnapshot child: snapshot.getChildren()){
                    contacts.add(child.getValue(ContactData.class));
                }
                list.setAdapter(new ContactAdapter(contacts,operatorColor,getContext()));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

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
        // Runs in onDestroy, not onDestroyView, and casts the activity to MainActivity. It hands
        // control back after onCreateView replaced the toolbar's navigation listener.
        super.onDestroy();
        ((MainActivity)getActivity()).setNavClick();
    }
}
