# Unpacks the AARs named: classes into target/classes, resources into R classes and res.apk.
set -e
cd target
mkdir -p aar r
for aar; do
    dir=aar/$(basename $aar .aar)
    unzip -qo $aar -d $dir
    unzip -qo $dir/classes.jar -d classes
    [ ! -d $dir/res ] || res="$res -S $dir/res"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
# aapt v1 refuses <id>
grep -rl '<id name=' aar | xargs -r sed -i 's/<id name=/<item type="id" name=/'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -J r -F res.apk \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:}
javac -d classes $(find r -name R.java)
