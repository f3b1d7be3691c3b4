/*
 * Holds the button, list and text view of the fragment_developer_clean_restart layout, found under
 * a ConstraintLayout root. bind resolves them once and the constructor stores them, so later reads
 * need no lookups, and both inflate overloads end in bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentDeveloperCleanRestartBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnClearAllConfig;
   @NonNull
   public final RecyclerView rv;
   @NonNull
   public final TextView tvCleanRestart;

   private FragmentDeveloperCleanRestartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearAllConfig, @NonNull RecyclerView rv, @NonNull TextView tvCleanRestart) {
      this.rootView = rootView;
      this.btnClearAllConfig = btnClearAllConfig;
      this.rv = rv;
      this.tvCleanRestart = tvCleanRestart;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Searches rootView's subtree for btn_clear_all_config, rv and tv_clean_restart, in that order.
    * The first one not found ends the search and is named in a NullPointerException. A root that
    * is not a ConstraintLayout fails the cast in the return.
    */
   @NonNull
   public static FragmentDeveloperCleanRestartBinding bind(@NonNull View rootView) {
      int id = R.id.btn_clear_all_config;
      Button btnClearAllConfig = (Button)rootView.findViewById(R.id.btn_clear_all_config);
      if (btnClearAllConfig != null) {
         id = R.id.rv;
         RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
         if (rv != null) {
            id = R.id.tv_clean_restart;
            TextView tvCleanRestart = (TextView)rootView.findViewById(R.id.tv_clean_restart);
            if (tvCleanRestart != null) {
               return new FragmentDeveloperCleanRestartBinding((ConstraintLayout)rootView, btnClearAllConfig, rv, tvCleanRestart);
            }
         }
      }

      // Reached only after a failed lookup, with id still set to the view that was not found, e.g.
      // R.id.rv when the button exists but the list does not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentDeveloperCleanRestartBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentDeveloperCleanRestartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached and attaches by hand afterwards, so bind always receives the layout's
      // own top view rather than parent.
      View root = inflater.inflate(R.layout.fragment_developer_clean_restart, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
