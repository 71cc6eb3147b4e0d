/*
 * Stand-in for the directory chooser library's DirectoryChooserFragment: a dialog listing the
 * folders under the config's initial directory. Picking one reports its absolute path to the
 * target fragment's onSelectDirectory; Cancel (or backing out) reports onCancelChooser.
 */
package com.lfo.directorychooser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class DirectoryChooserFragment extends DialogFragment {
    private static final String ARG_INITIAL_DIRECTORY = "initial_directory";

    public interface OnFragmentInteractionListener {
        void onSelectDirectory(@NonNull String path);

        void onCancelChooser();
    }

    public static DirectoryChooserFragment newInstance(DirectoryChooserConfig config) {
        Bundle args = new Bundle();
        args.putString(ARG_INITIAL_DIRECTORY, config.initialDirectory);
        DirectoryChooserFragment fragment = new DirectoryChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String initialDirectory = getArguments().getString(ARG_INITIAL_DIRECTORY);
        final File[] folders = listFolders(new File(initialDirectory));
        String[] names = new String[folders.length];
        for (int i = 0; i < folders.length; i++) {
            names[i] = folders[i].getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(initialDirectory)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener().onCancelChooser();
                    }
                });
        if (folders.length > 0) {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener().onSelectDirectory(folders[which].getAbsolutePath());
                }
            });
        } else {
            builder.setMessage("No folders here.");
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener().onCancelChooser();
    }

    private OnFragmentInteractionListener listener() {
        return (OnFragmentInteractionListener) getTargetFragment();
    }

    /** Folders only, by name ignoring case; a missing or unreadable directory lists none. */
    private static File[] listFolders(File directory) {
        File[] folders = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if (folders == null) {
            return new File[0];
        }
        Arrays.sort(folders, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return folders;
    }
}
