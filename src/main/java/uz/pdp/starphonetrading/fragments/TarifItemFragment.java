/*
 * Shows one tarif's details from the arguments that TarifFragment fills: an image loaded with
 * Picasso, a title, a description, and a button that passes the "tel" code to RunUssd.call. While
 * it is shown, MainActivity's info view is made visible and opens a dialog with the "batafsil"
 * text. onDestroy hides that view again with goneInfo.
 */
package uz.pdp.starphonetrading.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.activities.MainActivity;
import uz.pdp.starphonetrading.utils.RunUssd;

public class TarifItemFragment extends Fragment {

    private ImageView imageView;
    private TextView descView;
    private TextView titleTv;
    private Button btn;

    /**
     * This must run before the view fields are used, because onCreateView works with them right
     * after inflating.
     */
    private void findView(View view) {
        imageView = view.findViewById(R.id.img);
        descView = view.findViewById(R.id.desc);
        titleTv = view.findViewById(R.id.title);
        btn = view.findViewById(R.id.btn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tarif_item, container, false);
        findView(view);
        String img = getArguments().getString("img");
        String desc = getArguments().getString("desc");
        String batafsil = getArguments().getString("batafsil");
        String title = getArguments().getString("title");
        String tel = getArguments().getString("tel");
        ((MainActivity) getActivity()).visibleInfo();
        ((MainActivity) getActivity()).info.setOnClickListener((v) -> {
            // Any exception thrown while building or showing the dialog is dropped, so the tap
            // then does nothing.
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("INFO");
                alertDialog.setMessage(batafsil);
                alertDialog.setNegativeButton(getResources().getString(R.string.orqaga), null);
                alertDialog.show();
            } catch (Exception e) {
                // nothing to do
            }
        });
        // "-" marks an entry with no code: the button is hidden, though it is still styled and
        // wired below.
        if (tel.equals("-")) {
            btn.setVisibility(View.GONE);
        }
        // Picasso shows the placeholder drawable until the image at img has loaded.
        Picasso.get().load(img).placeholder(R.drawable.placeholder).into(imageView);
        descView.setText(desc);
        titleTv.setText(title);
        // The button takes the operator colour that TarifFragment passes as "color".
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getArguments().getInt("color"));
        // The radius is in pixels, not dp.
        gradientDrawable.setCornerRadius(10);
        btn.setBackground(gradientDrawable);
        btn.setOnClickListener((v) -> {
            RunUssd.call(getContext(), tel);
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).goneInfo();
    }
}
