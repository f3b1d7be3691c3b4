/*
 * Ties the views of the fragment_developer_build_config layout to typed fields. Either inflate
 * method inflates the layout and passes its root to bind, and bind looks up each required child by
 * id, then builds the holder or throws if one is absent. Callers reach the two buttons, the
 * refresh layout and the list through the public fields, and getRoot returns the top view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentDeveloperBuildConfigBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button loadLocalApk;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final Button restart;
   @NonNull
   public final RecyclerView rv;

   private FragmentDeveloperBuildConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button loadLocalApk, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button restart, @NonNull RecyclerView rv) {
      this.rootView = rootView;
      this.loadLocalApk = loadLocalApk;
      this.refreshLayout = refreshLayout;
      this.restart = restart;
      this.rv = rv;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the four children in a fixed order and stops at the first one that is absent, so
    * only that view is reported. The root itself must be a ConstraintLayout, or the cast when the
    * holder is built throws ClassCastException.
    */
   @NonNull
   public static FragmentDeveloperBuildConfigBinding bind(@NonNull View rootView) {
      // id always holds the id of the view being searched, so the failure path can name it; for
      // example, if restart is absent, id is R.id.restart when control falls out of the nested
      // checks.
      int id = R.id.loadLocalApk;
      Button loadLocalApk = (Button)rootView.findViewById(R.id.loadLocalApk);
      if (loadLocalApk != null) {
         id = R.id.refreshLayout;
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
         if (refreshLayout != null) {
            id = R.id.restart;
            Button restart = (Button)rootView.findViewById(R.id.restart);
            if (restart != null) {
               id = R.id.rv;
               RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
               if (rv != null) {
                  return new FragmentDeveloperBuildConfigBinding((ConstraintLayout)rootView, loadLocalApk, refreshLayout, restart, rv);
               }
            }
         }
      }

      // getResourceName turns the numeric id into its full package:type/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentDeveloperBuildConfigBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentDeveloperBuildConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_developer_build_config, parent, false);
      // With attachToParent true, a null parent throws NullPointerException here. Otherwise parent
      // only supplies layout params for root during inflation.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
