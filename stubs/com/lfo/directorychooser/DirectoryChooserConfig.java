/*
 * Stand-in for the directory chooser library's DirectoryChooserConfig: the settings a chooser is
 * made from. Only initialDirectory is read here; this chooser makes no new folders, so the name
 * settings are kept for the callers that set them.
 */
package com.lfo.directorychooser;

public class DirectoryChooserConfig {
    public String newDirectoryName;
    public String initialDirectory;
    public boolean allowNewDirectoryNameModification;
}
