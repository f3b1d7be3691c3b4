/*
 * Collects the search field, the search and save text views, the toggle switch, the refresh layout
 * and the list of the fragment_developer_pandora layout into one object. Construction goes through
 * bind, which finds all six children by id beneath a ConstraintLayout root and fails on the first
 * missing one. Both inflate methods inflate the layout detached and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/**
 * Holds only references, with nothing cached beyond what bind found, so calling bind twice on the
 * same root yields two holders over the same views.
 */
public final class FragmentDeveloperPandoraBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatEditText etSearch;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView rv;
   @NonNull
   public final SwitchCompat swToggle;
   @NonNull
   public final TextView tvSave;
   @NonNull
   public final TextView tvSearch;

   private FragmentDeveloperPandoraBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etSearch, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull SwitchCompat swToggle, @NonNull TextView tvSave, @NonNull TextView tvSearch) {
      this.rootView = rootView;
      this.etSearch = etSearch;
      this.refreshLayout = refreshLayout;
      this.rv = rv;
      this.swToggle = swToggle;
      this.tvSave = tvSave;
      this.tvSearch = tvSearch;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Search order is etSearch, refreshLayout, rv, sw_toggle, tvSave, tvSearch, matching the
    * constructor's parameters. A view of the wrong type under one of these ids makes its cast
    * throw ClassCastException instead of the missing-view error.
    */
   @NonNull
   public static FragmentDeveloperPandoraBinding bind(@NonNull View rootView) {
      int id = R.id.etSearch;
      AppCompatEditText etSearch = (AppCompatEditText)rootView.findViewById(R.id.etSearch);
      if (etSearch != null) {
         id = R.id.refreshLayout;
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
         if (refreshLayout != null) {
            id = R.id.rv;
            RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
            if (rv != null) {
               id = R.id.sw_toggle;
               SwitchCompat swToggle = (SwitchCompat)rootView.findViewById(R.id.sw_toggle);
               if (swToggle != null) {
                  id = R.id.tvSave;
                  TextView tvSave = (TextView)rootView.findViewById(R.id.tvSave);
                  if (tvSave != null) {
                     id = R.id.tvSearch;
                     TextView tvSearch = (TextView)rootView.findViewById(R.id.tvSearch);
                     if (tvSearch != null) {
                        return new FragmentDeveloperPandoraBinding((ConstraintLayout)rootView, etSearch, refreshLayout, rv, swToggle, tvSave, tvSearch);
                     }
                  }
               }
            }
         }
      }

      // id is left at the failed lookup, e.g. R.id.sw_toggle when the switch is absent, so the
      // message reads the prefix followed by that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentDeveloperPandoraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * With attachToParent true, root is added to parent before bind runs, so a failing bind throws
    * after the view is already attached.
    */
   @NonNull
   public static FragmentDeveloperPandoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_developer_pandora, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
