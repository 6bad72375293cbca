package com.milalin.mbmtg;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bgmbbug=0x7f020000;
        public static final int bub1=0x7f020001;
        public static final int bub2=0x7f020002;
        public static final int bub3=0x7f020003;
        public static final int bub4=0x7f020004;
        public static final int bub4r=0x7f020005;
        public static final int bub5=0x7f020006;
        public static final int bub6=0x7f020007;
        public static final int bug=0x7f020008;
        public static final int buggreen=0x7f020009;
        public static final int bugpurple=0x7f02000a;
        public static final int bugred=0x7f02000b;
        public static final int c1=0x7f02000c;
        public static final int c2=0x7f02000d;
        public static final int c3=0x7f02000e;
        public static final int c4=0x7f02000f;
        public static final int c5=0x7f020010;
        public static final int c6=0x7f020011;
        public static final int c7=0x7f020012;
        public static final int c8=0x7f020013;
        public static final int c9=0x7f020014;
        public static final int credits=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int ic_launchergimpedit=0x7f020017;
        public static final int ic_launcherv2=0x7f020018;
        public static final int ic_launcherv3=0x7f020019;
        public static final int ic_launcherv___=0x7f02001a;
        public static final int logobug=0x7f02001b;
        public static final int mbicon=0x7f02001c;
        public static final int minicoin=0x7f02001d;
        public static final int minicoinhead=0x7f02001e;
        public static final int minicoinmark=0x7f02001f;
        public static final int ncccglogo=0x7f020020;
        public static final int negative1=0x7f020021;
        public static final int negative1red=0x7f020022;
        public static final int negative1redbite=0x7f020023;
        public static final int negative1redmid=0x7f020024;
        public static final int negative5=0x7f020025;
        public static final int negative5red=0x7f020026;
        public static final int negative5redbite=0x7f020027;
        public static final int negative5redmid=0x7f020028;
        public static final int poisonbug=0x7f020029;
        public static final int poisondead1=0x7f02002a;
        public static final int poisondead10=0x7f02002b;
        public static final int poisondead11=0x7f02002c;
        public static final int poisondead12=0x7f02002d;
        public static final int poisondead2=0x7f02002e;
        public static final int poisondead3=0x7f02002f;
        public static final int poisondead4=0x7f020030;
        public static final int poisondead5=0x7f020031;
        public static final int poisondead6=0x7f020032;
        public static final int poisondead7=0x7f020033;
        public static final int poisondead8=0x7f020034;
        public static final int poisondead9=0x7f020035;
        public static final int poisonsplat1=0x7f020036;
        public static final int poisonsplat2=0x7f020037;
        public static final int poisonsplat3=0x7f020038;
        public static final int poisonsplat4=0x7f020039;
        public static final int positive1=0x7f02003a;
        public static final int positive1green=0x7f02003b;
        public static final int positive1greenmid=0x7f02003c;
        public static final int positive1greenslime=0x7f02003d;
        public static final int positive5=0x7f02003e;
        public static final int positive5green=0x7f02003f;
        public static final int positive5greenmid=0x7f020040;
        public static final int positive5greenslime=0x7f020041;
        public static final int pp1=0x7f020042;
        public static final int pp2=0x7f020043;
        public static final int pp3=0x7f020044;
        public static final int pp4=0x7f020045;
        public static final int pp5=0x7f020046;
        public static final int pp6=0x7f020047;
        public static final int redeight=0x7f020048;
        public static final int redfive=0x7f020049;
        public static final int redfour=0x7f02004a;
        public static final int rednine=0x7f02004b;
        public static final int redone=0x7f02004c;
        public static final int redseven=0x7f02004d;
        public static final int redsix=0x7f02004e;
        public static final int redthree=0x7f02004f;
        public static final int redtwo=0x7f020050;
        public static final int redzero=0x7f020051;
        public static final int slash0=0x7f020052;
        public static final int slash1=0x7f020053;
        public static final int slashdead1=0x7f020054;
        public static final int slashdead2=0x7f020055;
        public static final int slashdead3=0x7f020056;
        public static final int slashdead4=0x7f020057;
        public static final int slashdead5=0x7f020058;
        public static final int slashdead6=0x7f020059;
        public static final int slashdead7=0x7f02005a;
        public static final int slashdead8=0x7f02005b;
        public static final int soundicon=0x7f02005c;
        public static final int soundiconmute=0x7f02005d;
        public static final int white0=0x7f02005e;
        public static final int white1=0x7f02005f;
        public static final int white2=0x7f020060;
        public static final int white3=0x7f020061;
        public static final int white4=0x7f020062;
        public static final int white5=0x7f020063;
        public static final int white6=0x7f020064;
        public static final int white7=0x7f020065;
        public static final int white8=0x7f020066;
        public static final int white9=0x7f020067;
        public static final int whitebug=0x7f020068;
        public static final int whiteeight=0x7f020069;
        public static final int whitefive=0x7f02006a;
        public static final int whitefour=0x7f02006b;
        public static final int whitenine=0x7f02006c;
        public static final int whiteone=0x7f02006d;
        public static final int whiteseven=0x7f02006e;
        public static final int whitesix=0x7f02006f;
        public static final int whitethree=0x7f020070;
        public static final int whitetwo=0x7f020071;
        public static final int whitezero=0x7f020072;
    }
    public static final class id {
        public static final int action_settings=0x7f090002;
        public static final int loading_view=0x7f090000;
        public static final int main_view=0x7f090001;
    }
    public static final class layout {
        public static final int activity_loading=0x7f030000;
        public static final int activity_main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int bite=0x7f040000;
        public static final int bubblemusic=0x7f040001;
        public static final int bubblepop=0x7f040002;
        public static final int bubblesound=0x7f040003;
        public static final int coinland1=0x7f040004;
        public static final int coinland2=0x7f040005;
        public static final int drip=0x7f040006;
        public static final int flipfull=0x7f040007;
        public static final int paperclose=0x7f040008;
        public static final int papercrunch=0x7f040009;
        public static final int paperturn=0x7f04000a;
        public static final int paperturn1=0x7f04000b;
        public static final int poison=0x7f04000c;
        public static final int poof=0x7f04000d;
        public static final int slash=0x7f04000e;
        public static final int splash=0x7f04000f;
        public static final int startflip=0x7f040010;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
