package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellSnapshotTest {

    @Test
    public void registeredLteCellFillsTheSnapshot() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        CellInfo neighbour = CellInfoLteBuilder.newBuilder().setRegistered(false).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setMcc("310").setMnc("260").setCi(999).setTac(1).build()).build();
        CellInfo serving = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setMcc("310").setMnc("260").setCi(123456).setTac(4321).setPci(77)
                        .build()).build();
        tm.setAllCellInfo(Arrays.asList(neighbour, serving));
        tm.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        tm.setNetworkOperatorName("TestNet");

        CellConnectionInfo cell = new CellConnectionInfo(app, 1000L, ConnectionType.Mobile, true);

        assertEquals("TestNet", cell.getOperatorName());
        assertEquals(123456, cell.getCellId());
        assertEquals(4321, cell.getLac());
        assertEquals(77, cell.getPsc());
        assertEquals(NetworkType.LTE.getCode(), cell.getTechnology());
    }
}
