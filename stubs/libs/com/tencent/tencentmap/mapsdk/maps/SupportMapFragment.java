// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), not taken from Maven (4.3.9.9
// lacks TencentMapInitializer, is built on the support library and draws through libtxmapengine.so).
// A plain fragment showing a TextureMapView.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public TencentMap getMap() {
        return map;
    }
}
