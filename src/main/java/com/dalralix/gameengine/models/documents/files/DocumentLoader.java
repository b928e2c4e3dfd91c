/*
 * Finds document content on the device. The constructor loads two legacy registers once, and later
 * calls build versioned file-handle generators that pair a downloaded directory under device
 * storage with the matching preloaded path. For a bundle, the latest legacy-registered download
 * directory is also added as a version while that directory still exists. deleteLegacyDocBundleDir
 * removes the legacy files but leaves the in-memory registers, whose paths then fail the existence
 * check.
 */
package com.dalralix.gameengine.models.documents.files;

import android.content.Context;

import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.VersionedFileHandleGenerator;
import com.dalralix.coreutils.files.WrappingHandleGenerator;
import com.dalralix.gameengine.GsonHelper;
import com.dalralix.gameengine.models.documents.DocumentGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentLoader {
    private static final String TAG = DocumentLoader.class.getSimpleName();

    private static final String PRELOADED_DOCUMENTS_PATH = "contents/document_bundles";
    private static final String PRELOADED_DOCS_MANIFEST_PATH = "contents/manifest";
    private static final String LEGACY_DOWNLOADED_DOCUMENTS_PATH = "downloads/contents";
    private static final String DOWNLOADED_VERSIONED_DOCUMENTS_PATH = "downloads/content/document_bundles";
    private static final String DOWNLOADED_VERSIONED_MANIFEST_PATH = "downloads/content/manifest";
    private static final String LEGACY_REGISTERS_PATH = "registers";
    private static final String LEGACY_DOC_BUNDLE_REGISTER_FILE = "registers/docBundleRegister.json";
    private static final String LEGACY_DOCS_MANIFEST_REGISTER_FILE = "registers/docsManifestRegister.json";
    private static final String DOC_ID_SEPARATOR = "/";

    private final Context mContext;
    private final GsonHelper gsonHelper;
    FileHandleGenerator mPreloadedContentFileHandleGenerator;
    /**
     * Both registers start empty and are replaced only when the matching legacy file loads into a
     * non-null register object.
     */
    List<String> mDownloadedDocumentsManifestRegister;
    Map<String, List<String>> mDownloadedDocumentBundleRegister;


    public DocumentLoader(Context context, FileHandleGenerator preloadedContentFileHandleGenerator, GsonHelper gsonHelper) {
        this.gsonHelper = gsonHelper;
        mContext = context;
        mPreloadedContentFileHandleGenerator = preloadedContentFileHandleGenerator;
        mDownloadedDocumentsManifestRegister = new ArrayList<>();
        mDownloadedDocumentBundleRegister = new HashMap<>();

        // These loads run before any generator can be requested, because the bundle register is
        // the only source of legacy download directories.
        loadDocsManifestRegister();
        loadDocBundleRegister();
    }

    /**
     * Deletes the legacy registers folder and the legacy 'downloads/contents' folder.
     */
    public void deleteLegacyDocBundleDir() {
        // Legacy registers sit under internal files storage, while legacy downloads sit under
        // getDeviceStorageLocation, which may be external.
        deleteRecursive(new File(mContext.getFilesDir(), LEGACY_REGISTERS_PATH));
        deleteRecursive(new File(getDeviceStorageLocation(), LEGACY_DOWNLOADED_DOCUMENTS_PATH));
    }

    private void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first because a directory can only be deleted once it is empty.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
            fileOrDirectory.delete();
        } else {
            fileOrDirectory.delete();
        }
    }

    private void loadDocsManifestRegister() {
        File registerFile = new File(mContext.getFilesDir().getAbsolutePath(), LEGACY_DOCS_MANIFEST_REGISTER_FILE);
        DocumentsManifestRegister manifestRegister = gsonHelper.loadGsonedObjectFromFile(DocumentsManifestRegister.class, registerFile);
        if (manifestRegister != null) {
            mDownloadedDocumentsManifestRegister = manifestRegister.getEntries();
        }
    }

    private void loadDocBundleRegister() {
        File registerFile = new File(mContext.getFilesDir().getAbsolutePath(), LEGACY_DOC_BUNDLE_REGISTER_FILE);
        DocumentBundleRegister bundleRegister = gsonHelper.loadGsonedObjectFromFile(DocumentBundleRegister.class, registerFile);
        if (bundleRegister != null) {
            mDownloadedDocumentBundleRegister = bundleRegister.getEntries();
        }
    }

    public VersionedFileHandleGenerator getManifestVersionedFileHandleGenerator() {
        // Downloaded manifests live under device storage at downloads/content/manifest. The
        // wrapping generator reaches the preloaded copy under contents/manifest through the
        // preloaded-content generator.
        File baseDir = new File(getDeviceStorageLocation(), DOWNLOADED_VERSIONED_MANIFEST_PATH);
        WrappingHandleGenerator wrappingHandleGenerator = new WrappingHandleGenerator(mPreloadedContentFileHandleGenerator, new File(PRELOADED_DOCS_MANIFEST_PATH));
        return new VersionedFileHandleGenerator(baseDir, wrappingHandleGenerator);
    }

    public VersionedFileHandleGenerator getDocumentBundleVersionedFileHandleGenerator(DocumentGroup group, String bundleId) {
        // For MISSIONS and bundle abc, subDir is /missions/abc. This gives
        // downloads/content/document_bundles/missions/abc under device storage and
        // contents/document_bundles/missions/abc as the preloaded path.
        String subDir = File.separator + group.getIdentifierString() + File.separator + bundleId;
        File baseDir = new File(getDeviceStorageLocation(), DOWNLOADED_VERSIONED_DOCUMENTS_PATH + subDir);
        WrappingHandleGenerator wrappingHandleGenerator = new WrappingHandleGenerator(mPreloadedContentFileHandleGenerator, new File(PRELOADED_DOCUMENTS_PATH + subDir));
        VersionedFileHandleGenerator generator = new VersionedFileHandleGenerator(baseDir, wrappingHandleGenerator);

        // A legacy download directory is added only when the register names one for this group and
        // bundle and it still exists on disk.
        String registerEntry = getLastDownloadedDocumentBundleRegisterEntry(group, bundleId);
        if (registerEntry != null) {
            File currentDir = new File(registerEntry);
            if (currentDir.exists()) {
                generator.addVersion(currentDir);
            }
        }

        return generator;
    }

    public File getDeviceStorageLocation() {
        // getExternalFilesDir returns null when shared storage is unavailable, and internal files
        // storage is used instead.
        File externalLocation = mContext.getExternalFilesDir(null);
        if (externalLocation != null) {
            return externalLocation;
        } else {
            return mContext.getFilesDir();
        }
    }

    private String getLastDownloadedDocumentBundleRegisterEntry(DocumentGroup group, String bundleId) {
        String key = getDocumentBundleRegisterKey(group, bundleId);
        List<String> documentBundleEntries = mDownloadedDocumentBundleRegister.get(key);
        if (documentBundleEntries != null && !documentBundleEntries.isEmpty()) {
            // The last path is taken as the latest: ["/x/v1", "/x/v2"] gives /x/v2. A missing key
            // or an empty list gives null.
            return documentBundleEntries.get(documentBundleEntries.size() - 1);
        }
        return null;
    }

    private String getDocumentBundleRegisterKey(DocumentGroup group, String bundleId) {
        // Keys use the same group string as the paths, for example races/bundleId for RACE.
        return group.getIdentifierString() + DOC_ID_SEPARATOR + bundleId;
    }
}
