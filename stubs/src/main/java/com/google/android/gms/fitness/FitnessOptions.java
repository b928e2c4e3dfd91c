// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. The
// options name the data types asked for and the OAuth scopes they imply.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects one OAuth scope per added data type and access, in insertion order without duplicates;
 * for example TYPE_WEIGHT with ACCESS_WRITE gives the prefix plus "body.write", and any access but
 * ACCESS_WRITE gives ".read".
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> implied = new ArrayList<>();
        for (String scope : scopes) implied.add(new Scope(scope));
        return implied;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int access) {
            scopes.add(Fitness.SCOPE_PREFIX + scopeCategory(dataType) + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        private static String scopeCategory(DataType dataType) {
            switch (dataType.getName()) {
                case "com.google.weight": return "body";
                case "com.google.distance.delta": return "location";
                default: return "activity";
            }
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopes));
        }
    }
}
