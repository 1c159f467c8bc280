/*
 * Turns inflated layout views into their generated binding classes for the eleven layouts listed
 * in the lookup tables. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local number 1 to 11, then the view's tag is checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId runs the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString maps
 * binding-resource ids to names through InnerBrLookup. Both static tables are filled once, in
 * class initialisers, and only read afterwards.
 */
package com.cyrilio.mutakamil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.databinding.AddAddsFragmentBindingImpl;
import com.cyrilio.mutakamil.databinding.AddOrderFragmentBindingImpl;
import com.cyrilio.mutakamil.databinding.ConfiermFragmentBindingImpl;
import com.cyrilio.mutakamil.databinding.CustomToolbarBindingImpl;
import com.cyrilio.mutakamil.databinding.DialogAddExstraServiesBindingImpl;
import com.cyrilio.mutakamil.databinding.DialogProvidersAcceptBindingImpl;
import com.cyrilio.mutakamil.databinding.FragmentChooseTypeProviderBindingImpl;
import com.cyrilio.mutakamil.databinding.FragmentChooseTypeProviderHomeBindingImpl;
import com.cyrilio.mutakamil.databinding.FragmentPaymentViewkBindingImpl;
import com.cyrilio.mutakamil.databinding.ItemAddServiceBindingImpl;
import com.cyrilio.mutakamil.databinding.ItemProvidersAcceptBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ADDADDSFRAGMENT = 1;
    private static final int LAYOUT_ADDORDERFRAGMENT = 2;
    private static final int LAYOUT_CONFIERMFRAGMENT = 3;
    private static final int LAYOUT_CUSTOMTOOLBAR = 4;
    private static final int LAYOUT_DIALOGADDEXSTRASERVIES = 5;
    private static final int LAYOUT_DIALOGPROVIDERSACCEPT = 6;
    private static final int LAYOUT_FRAGMENTCHOOSETYPEPROVIDER = 7;
    private static final int LAYOUT_FRAGMENTCHOOSETYPEPROVIDERHOME = 8;
    private static final int LAYOUT_FRAGMENTPAYMENTVIEWK = 9;
    private static final int LAYOUT_ITEMADDSERVICE = 10;
    private static final int LAYOUT_ITEMPROVIDERSACCEPT = 11;
    /**
     * Keys are layout resource ids and values are the LAYOUT_ constants above; capacity 11 matches
     * the eleven puts in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_adds_fragment, LAYOUT_ADDADDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_order_fragment, LAYOUT_ADDORDERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confierm_fragment, LAYOUT_CONFIERMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_exstra_servies, LAYOUT_DIALOGADDEXSTRASERVIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_providers_accept, LAYOUT_DIALOGPROVIDERSACCEPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_type_provider, LAYOUT_FRAGMENTCHOOSETYPEPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_type_provider_home, LAYOUT_FRAGMENTCHOOSETYPEPROVIDERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_viewk, LAYOUT_FRAGMENTPAYMENTVIEWK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_service, LAYOUT_ITEMADDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_providers_accept, LAYOUT_ITEMPROVIDERSACCEPT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an id that is not one of the eleven
        // layouts yields 0, and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this mapper, so a
            // foreign layout with an untagged view returns null rather than throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case requires an exact match on the tag string; for example, layout id
            // add_adds_fragment maps to 1 and succeeds only when the tag equals
            // "layout/add_adds_fragment_0".
            switch(localizedLayoutId) {
                case  LAYOUT_ADDADDSFRAGMENT: {
                    if ("layout/add_adds_fragment_0".equals(tag)) {
                        return new AddAddsFragmentBindingImpl(component, view);
                    }
                    // A known layout whose root carries any other non-null tag is rejected here
                    // rather than bound to the wrong class.
                    throw new IllegalArgumentException("The tag for add_adds_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDORDERFRAGMENT: {
                    if ("layout/add_order_fragment_0".equals(tag)) {
                        return new AddOrderFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_order_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFIERMFRAGMENT: {
                    if ("layout/confierm_fragment_0".equals(tag)) {
                        return new ConfiermFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confierm_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTOOLBAR: {
                    if ("layout/custom_toolbar_0".equals(tag)) {
                        return new CustomToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADDEXSTRASERVIES: {
                    if ("layout/dialog_add_exstra_servies_0".equals(tag)) {
                        return new DialogAddExstraServiesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_exstra_servies is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROVIDERSACCEPT: {
                    if ("layout/dialog_providers_accept_0".equals(tag)) {
                        return new DialogProvidersAcceptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_providers_accept is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHOOSETYPEPROVIDER: {
                    if ("layout/fragment_choose_type_provider_0".equals(tag)) {
                        return new FragmentChooseTypeProviderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_type_provider is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHOOSETYPEPROVIDERHOME: {
                    if ("layout/fragment_choose_type_provider_home_0".equals(tag)) {
                        return new FragmentChooseTypeProviderHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_type_provider_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAYMENTVIEWK: {
                    if ("layout/fragment_payment_viewk_0".equals(tag)) {
                        return new FragmentPaymentViewkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_viewk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDSERVICE: {
                    if ("layout/item_add_service_0".equals(tag)) {
                        return new ItemAddServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROVIDERSACCEPT: {
                    if ("layout/item_providers_accept_0".equals(tag)) {
                        return new ItemProvidersAcceptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_providers_accept is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known
        // local id has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both a null array and an empty array yield null before any lookup, so views[0] below is
        // never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; a null tag there throws even though no case
            // follows.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so for a known layout with a tagged first view this
            // overload still ends at return null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag; the ternary turns that into 0, and a hit
        // unboxes to the layout resource id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids without an entry, so only id 0 gives a name
        // ("_all") and every other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a fresh list on each call, holding one mapper from the data binding library's
        // base adapters, sized 1 for that single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested class so the tag-to-id table is built the first time getLayoutId touches it, not when
     * the outer class loads; it holds the same eleven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed
     * by tag string.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/add_adds_fragment_0", R.layout.add_adds_fragment);
            sKeys.put("layout/add_order_fragment_0", R.layout.add_order_fragment);
            sKeys.put("layout/confierm_fragment_0", R.layout.confierm_fragment);
            sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
            sKeys.put("layout/dialog_add_exstra_servies_0", R.layout.dialog_add_exstra_servies);
            sKeys.put("layout/dialog_providers_accept_0", R.layout.dialog_providers_accept);
            sKeys.put("layout/fragment_choose_type_provider_0", R.layout.fragment_choose_type_provider);
            sKeys.put("layout/fragment_choose_type_provider_home_0", R.layout.fragment_choose_type_provider_home);
            sKeys.put("layout/fragment_payment_viewk_0", R.layout.fragment_payment_viewk);
            sKeys.put("layout/item_add_service_0", R.layout.item_add_service);
            sKeys.put("layout/item_providers_accept_0", R.layout.item_providers_accept);
        }
    }

    /**
     * Reverse table for convertBrIdToString, holding the single binding-resource id `_all` at key
     * 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
