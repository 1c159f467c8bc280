package com.cyrilio.mutakamil.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.viewModels.ProviderDetailsViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The services cart that the provider profile fills: Room keeps the ticked services and the total
 * counts each at its discounted price unless that is "0.00".
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesCartTest {

    @Test
    public void tickedServicesAreKeptAndPriced() {
        ProviderDetailsViewModel viewModel = new ProviderDetailsViewModel();
        DataBaseRepo.dataBaseRepoInstance().clearDataBase();
        Gson gson = new Gson();
        SubDepartment full = gson.fromJson("{\"id\":11,\"name\":\"a\",\"price\":\"50.00\",\"price_after_discount\":\"0.00\"}", SubDepartment.class);
        SubDepartment offer = gson.fromJson("{\"id\":12,\"name\":\"b\",\"price\":\"60.00\",\"price_after_discount\":\"45.00\"}", SubDepartment.class);
        viewModel.addService(full);
        viewModel.addService(offer);
        assertTrue(viewModel.isServiceExist(12));

        List<SubDepartment> cart = new ArrayList<>();
        viewModel.reservedServices().observeForever(services -> {
            cart.clear();
            cart.addAll(services);
            viewModel.getTotalPrice(services);
        });
        idleUntil(() -> cart.size() == 2);
        assertEquals(95.0, viewModel.totalPriceObserve().getValue(), 0.001);

        viewModel.removeService(offer);
        assertFalse(viewModel.isServiceExist(12));
        idleUntil(() -> cart.size() == 1);
        assertEquals(50.0, viewModel.totalPriceObserve().getValue(), 0.001);
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
