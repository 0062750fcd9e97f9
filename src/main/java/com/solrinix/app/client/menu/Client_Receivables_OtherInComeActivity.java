package com.solrinix.app.client.menu;

/** The 其他收入单 a statement row names, by "id" (see Client_ReceivablesActivity). */
public class Client_Receivables_OtherInComeActivity extends Client_ReceivablesActivity {
}
