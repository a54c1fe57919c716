/*
 * Shows every crash log file from CrashLog in one selectable, scrollable text view built in code.
 * Files appear newest first, each headed by its file name. The logs are read once, when the view
 * is created.
 */
package com.telredex.linker.catchCrash.demo.support;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Shows the saved crash logs, newest first.
 */
public class CrashLogFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.WHITE);
        TextView tv = new TextView(inflater.getContext());
        // Converts 12 dp to pixels; at a density of 2.0 this gives 24 px of padding.
        int pad = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextIsSelectable(true);
        // With no unit given, setTextSize uses scaled pixels, so this is 12 sp.
        tv.setTextSize(12);
        tv.setText(readLogs());
        scrollView.addView(tv);
        return scrollView;
    }

    private String readLogs() {
        List<File> logs = CrashLog.getCrashLogs(requireContext());
        if (logs.isEmpty()) {
            // A fixed placeholder text is shown when there are no log files.
            return "暂无崩溃日志";
        }
        StringBuilder sb = new StringBuilder();
        for (File f : logs) {
            sb.append("==== ").append(f.getName()).append('\n');
            try {
                // Each file is read whole into memory and decoded as UTF-8, the charset CrashLog
                // writes with.
                sb.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // An unreadable file shows its exception text in place of its content, and the
                // other files are still listed.
                sb.append(e).append('\n');
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
