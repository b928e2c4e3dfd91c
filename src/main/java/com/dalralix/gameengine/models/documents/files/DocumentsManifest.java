package com.dalralix.gameengine.models.documents.files;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.FileHandleHelper;
import com.dalralix.gameengine.GsonHelper;
import com.dalralix.gameengine.models.documents.DocumentGroup;
import com.dalralix.gameengine.models.documents.DocumentList;
import com.dalralix.gameengine.models.documents.Script;

import java.io.File;
import java.util.HashMap;

/**
 * The purpose of this class to allow the access to arrays of objects within a group.
 * For instance accessing a list of "Mission" objects from group "StandardMission"
 * Once a list has been retrieved, that object may also be used to access a child script to an object in the list
 */
public class DocumentsManifest {

    private static final String TAG = DocumentsManifest.class.getSimpleName();
    private static final boolean DLOG = false;

    private final FileHandleGenerator mFileHandleGenerator;
    /**
     * Keyed by the group identifier string. Entries are never removed, so later changes to list
     * files are not seen by this instance.
     */
    private final HashMap<String, DocumentList> mCachedDocumentLists = new HashMap<>();
    private GsonHelper gsonHelper;

    static final String JSON_EXT = ".json";
    static final String LIST_JSON = "list" + JSON_EXT;
    static final String SCRIPTS_FOLDER = "scripts";
    static final String EMPTY_JSON = "{}";

    public DocumentsManifest(FileHandleGenerator fileHandleGenerator, GsonHelper gsonHelper) {
        mFileHandleGenerator = fileHandleGenerator;
        this.gsonHelper = gsonHelper;
    }

    /**
     * Returns a handle to the manifest list
     *
     * @param group the manifest group
     * @return returns a fileHandle to the document list
     */
    private FileHandle getDocumentListFile(DocumentGroup group) {
        String path = getDocumentListRelativePath(group);
        return mFileHandleGenerator.createFileHandle(path);
    }

    /**
     * Creates a new instance of a DocumentList from a DocumentListGroup. Will return an empty
     * list if the list file is missing or cannot be read.
     *
     * @param group the group of the list to be created
     * @return returns a new DocumentList with all the entries to the given group in the manifest list
     */
    private DocumentList createDocumentList(DocumentGroup group) {
        FileHandle listFile = getDocumentListFile(group);
        // A generator that cannot give a handle yields an empty list.
        if (listFile == null) {
            return new DocumentList();
        }
        try {
            // Any read or parse failure also yields an empty list. getDocumentList caches it, so
            // the read is not retried.
            return FileHandleHelper.INSTANCE.getGsonedObject(listFile, DocumentList.class);
        } catch (Exception e) {
            return new DocumentList();
        }
    }

    /**
     * Gets a document list for a given group, will create one if it is not found.
     * This list can be used to search for an entry to be used in the second parameter of the 'createScript'
     *
     * @param group the group of the list
     * @return returns the list for the given group
     */
    public synchronized DocumentList getDocumentList(DocumentGroup group) {
        DocumentList documentList;
        String key = group.getIdentifierString();
        documentList = mCachedDocumentLists.get(key);
        if (documentList == null) {
            documentList = createDocumentList(group);
            mCachedDocumentLists.put(key, documentList);
        }
        return documentList;
    }

    /**
     * Creates a specific script for a named document in a given group.
     *
     * @param group           The group of the document
     * @param documentName    The name of the document
     * @return The deserialized script
     */
    public <T extends Script> T createScript(DocumentGroup group, String documentName, Class<T> scriptClass) {
        FileHandle handle = getScriptFile(group, documentName);
        if (handle == null) {
            // Deserializing "{}" gives callers a default instance rather than null.
            return gsonHelper.getGson().fromJson(EMPTY_JSON, scriptClass);
        } else {
            return FileHandleHelper.INSTANCE.getGsonedObject(handle, scriptClass);
        }
    }

    /**
     * Retrieves a fileHandle for a script
     *
     * @param group from which to get the script for
     * @param id    id of the document in the given group
     * @return a filehandle for the given script
     */
    private FileHandle getScriptFile(DocumentGroup group, String id) {
        String path = getScriptRelativePath(group, id);
        return mFileHandleGenerator.createFileHandle(path);
    }

    /**
     * Determine if a script exists.
     *
     * @param group The group of the document
     * @param id    Document id
     * @return True if the script exists
     */
    public boolean containsScript(DocumentGroup group, String id) {
        String path = getScriptRelativePath(group, id);
        // Only checks the path; the script is not read or parsed.
        return mFileHandleGenerator.exists(path);
    }

    private String getDocumentListRelativePath(DocumentGroup group) {
        // For example, MISSIONS gives "missions/list.json".
        return group.getIdentifierString() + File.separator + LIST_JSON;
    }

    private String getScriptRelativePath(DocumentGroup group, String id) {
        // For example, MISSIONS with id "abc" gives "missions/scripts/abc.json".
        return group.getIdentifierString() + File.separator + SCRIPTS_FOLDER + File.separator + id + JSON_EXT;
    }
}
