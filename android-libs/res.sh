#!/usr/bin/env bash
# Unpacks the AARs (classes, jars, res, R.txt), links every library's resources with the app's
# src/main/res and manifest through Debian's aapt2, and writes the R sources and Robolectric's
# test_config.properties. Args: <aar folder> <build folder> <repo root>
set -euo pipefail
aars=$1; out=$2; root=$3
fw=/usr/share/android-framework-res/framework-res.apk
unpacked=$out/aar; classes=$out/classes; gen=$out/generated-sources/r; flat=$out/flat
stamp=$(ls "$aars" | md5sum | cut -c1-32)
if [ "$(cat "$unpacked/.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$unpacked" "$flat" "$classes"; mkdir -p "$unpacked" "$flat" "$classes"
  for a in "$aars"/*.aar; do
    n=$(basename "$a" .aar); d=$unpacked/$n; mkdir -p "$d"
    unzip -q -o "$a" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -q -o "$j" -x "META-INF/*" -d "$classes" || [ $? = 11 ]
        unzip -q -o "$j" "META-INF/*.kotlin_module" -d "$classes" || [ $? = 11 ]
      fi
    done
    # framework-res.apk (API 29) has no android:lStar; core 1.7+ declares it in a styleable
    if [ -d "$d/res/values" ]; then sed -i '/android:lStar/d' "$d"/res/values/*.xml; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
    fi
  done
  echo "$stamp" > "$unpacked/.stamp"
fi
pkgs=()
for d in "$unpacked"/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in androidx.lifecycle.viewmodel.savedstate|com.google.android.gms.maps|"") continue;; esac
  pkgs+=("$p")
done
pkgs+=(com.dalralix.gameengine com.dalralix.commonlibraries.unifiedsubscriptions)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
res=$root/src/main/res; manifest=$root/src/main/AndroidManifest.xml
rm -rf "$gen" "$out/app-res.zip"; mkdir -p "$gen"
libs=(); for z in "$flat"/*.zip; do libs+=(-R "$z"); done
app=(); assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
if [ -d "$res" ]; then aapt2 compile --dir "$res" -o "$out/app-res.zip"; app=(-R "$out/app-res.zip"); fi
aapt2 link --auto-add-overlay --non-final-ids -I "$fw" --manifest "$manifest" "${libs[@]}" "${app[@]}" \
  --extra-packages "$extra" --java "$gen" "${assets[@]}" -o "$out/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=com.dalralix.zombies5ktraining
PROPS
