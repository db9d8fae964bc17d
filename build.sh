#!/bin/sh
# Builds R.java and packs the resources under its ids with aapt, then checks
# that aapt's R.java gives every resource the id that R.java holds.
set -e
src=src/main/java/com/zenmedex/veyking/R.java
javac -d target/classes $src
mkdir -p target/res/values
awk -F'[ =;]+' '/class/ { t = $6 } / int / { n = $5; if (t == "style") gsub("_", ".", n)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />" }
    BEGIN { print "<resources>" } END { print "</resources>" }' $src > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target
grep -o '\w*=0x\w*' $src | sort > target/want
grep -o '\w*=0x\w*' target/R.java | sort > target/got
failed=$(comm -3 target/want target/got | wc -l)
echo "$(comm -12 target/want target/got | wc -l) passed, $failed failed"
[ "$failed" = 0 ]
