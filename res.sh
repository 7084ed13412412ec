set -e
T=target; rm -rf $T/aarx $T/generated-sources/r; mkdir -p $T/aarx $T/classes $T/generated-sources/r
RES=(); PKGS=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aarx/$n; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
  [ -d $d/res/values ] && sed -i -E "s/<attr format=\"[a-z|]+\" name=\"android:/<attr name=\"android:/g" $d/res/values/values.xml && sed -i -E "s/<id name=/<item type=\"id\" name=/g" $d/res/values/values.xml
  find $d/res -path "*/layout*" -name "*.xml" -exec sed -i "s#\"@id/#\"@+id/#g" {} + 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then RES+=(-S $d/res); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && PKGS+=($p)
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages $EXTRA -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belvotia.ussd\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
