#!/usr/bin/env bash
# Build step called from the pom: unpacks each AAR and its classes onto the class path, then makes
# R and the resource package with aapt, linked with the AARs' resources, for javac and Robolectric.
set -e
root=$PWD
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay -S "$root/src/main/res" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -M "$root/src/main/AndroidManifest.xml" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
javac -d classes $(find r -name R.java)
cat > classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
END
